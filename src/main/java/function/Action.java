/*
 * A callback that takes nothing and returns nothing; a Kotlin lambda converts to it.
 */
package function;

public interface Action {
    void invoke();
}
