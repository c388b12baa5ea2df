package com.drasavio;

/**
 * Hooks the screens call at the ends of their methods; none carries behaviour.
 */
public class WQPluginUtil {

    public static void invoke() {
    }

    public static void run() {
    }

    public static void check() {
    }

    public static void onMethodEnd() {
    }

    public static void hook() {
    }

    public static void runPlugin() {
    }

    public static void call() {
    }

    public static void a() {
    }
}
