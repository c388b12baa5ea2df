/*
 * An empty final class with no members, state or behavior.
 */
package com.drasavio.ui.newHomePage;

public final class EmptyHolder {
}
