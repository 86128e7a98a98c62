/*
 * Direction of the last calendar page change; NO_SILDE means no slide is pending.
 */
package com.talvomex.www.hd.Activity;

enum SlideDirection {
    RIGHT, LEFT, NO_SILDE;
}
