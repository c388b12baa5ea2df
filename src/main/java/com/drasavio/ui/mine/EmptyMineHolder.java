/*
 * Declares an empty final class with no fields or methods in the mine package.
 */
package com.drasavio.ui.mine;

public final class EmptyMineHolder {
}
