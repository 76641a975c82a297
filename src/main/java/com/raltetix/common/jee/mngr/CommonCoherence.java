/*
 * Declares an empty public class with no state or behavior.
 */
package com.raltetix.common.jee.mngr;

public class CommonCoherence {
}
