/*
 * Final class with no members, so it holds no constants and no state.
 */
package com.drasavio.util;

public final class UtilConsts {
}
