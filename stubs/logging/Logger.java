// Stand-in for the crash reporter's logger type (absent here) that stacktrace/StackTraceDeduper keeps a field of; the callers use no members of it.
package logging;

public class Logger {
}
