/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.talvomex.www.hd.manager;

class Placeholder {

}
