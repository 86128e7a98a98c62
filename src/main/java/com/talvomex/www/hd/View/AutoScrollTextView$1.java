package com.talvomex.www.hd.View;

/**
 * This class has no members and carries no state or behaviour.
 */
class AutoScrollTextView$1 {}
