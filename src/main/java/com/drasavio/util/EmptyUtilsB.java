/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.drasavio.util;

public final class EmptyUtilsB {
}
