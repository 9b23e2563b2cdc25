// Stand-in for the crash reporter's stack-trace trimming interface (absent here), written from stacktrace/StackTraceDeduper.
package diagnostics;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
