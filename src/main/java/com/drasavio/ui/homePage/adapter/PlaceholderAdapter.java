/*
 * Declares an empty final class with no members or behaviour.
 */
package com.drasavio.ui.homePage.adapter;

public final class PlaceholderAdapter {
}
