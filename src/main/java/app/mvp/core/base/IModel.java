package app.mvp.core.base;

/**
 * Marker for the model side of a screen contract.
 */
public interface IModel {
}
