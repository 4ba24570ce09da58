/*
 * Implementations get one untyped shape per notify call and return nothing.
 */
package app.notify;

public interface Notifier {
    void notify(Object shape);
}
