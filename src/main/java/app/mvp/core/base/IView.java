package app.mvp.core.base;

/**
 * Root of every screen contract's view side.
 */
public interface IView {
    /**
     * The tag tells the screen which request failed (presenters pass an Integer such as 0/1/2 or a
     * String such as "" or "0"); msg is the text to show.
     */
    void showError(Object tag, String msg);
}
