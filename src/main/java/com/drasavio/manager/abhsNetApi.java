package com.drasavio.manager;

/**
 * The app's server calls, in abhsBaseNetApi's form: form posts to api/{module}/{action}, each
 * answering the raw envelope as a String.
 */
public interface abhsNetApi {
}
