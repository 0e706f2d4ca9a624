package graphics;

import javafx.beans.property.DoubleProperty;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Circle;

/**
 * A point on the graphics pane of a {@link Display} that the mouse drags.
 *
 */
class PointControl extends Circle {

    /**
     * Creates a point whose centre is bound both ways to x and y.
     * Dragging it within the graphics pane sets x and y.
     */
    PointControl(
            Pane graphicsPane, DoubleProperty x, DoubleProperty y, String style
    ) {
        super(5);
        getStyleClass().add(style);
        centerXProperty().bindBidirectional(x);
        centerYProperty().bindBidirectional(y);
        setOnMouseDragged(ev -> {
            x.set(Math.min(Math.max(ev.getX(), 0), graphicsPane.getWidth()));
            y.set(Math.min(Math.max(ev.getY(), 0), graphicsPane.getHeight()));
        });
    }
}
