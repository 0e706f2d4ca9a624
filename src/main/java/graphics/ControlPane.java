package graphics;

import java.util.Arrays;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.layout.VBox;

/**
 * The column of labelled controls on the left of a {@link Display}.
 *
 */
class ControlPane extends VBox {

    /**
     * Adds a label above a chooser of the given choices; nothing is chosen.
     */
    @SafeVarargs
    final <T> ChoiceBox<T> addListChooser(String labelText, T... choices) {
        return addListChooser(labelText, Arrays.asList(choices));
    }

    /**
     * Adds a label above a chooser of the given choices; nothing is chosen.
     */
    <T> ChoiceBox<T> addListChooser(
            String labelText, List<? extends T> choices
    ) {
        ChoiceBox<T> chooser
            = new ChoiceBox<>(FXCollections.observableArrayList(choices));
        getChildren().addAll(new Label(labelText), chooser);
        return chooser;
    }

    /**
     * Adds a list chooser of the constants of an enum.
     */
    <T extends Enum<T>> ChoiceBox<T> addEnumChooser(
            String labelText, Class<T> enumClass
    ) {
        return addListChooser(labelText, enumClass.getEnumConstants());
    }

    /**
     * Adds a check box.
     */
    CheckBox addCheckBox(String labelText, boolean checked) {
        CheckBox checkBox = new CheckBox(labelText);
        checkBox.setSelected(checked);
        getChildren().add(checkBox);
        return checkBox;
    }

    /**
     * Adds a slider below a label that shows its value through the format.
     */
    Slider addSlider(String format, double min, double max, double start) {
        Slider slider = new Slider(min, max, start);
        Label label = new Label();
        label.textProperty().bind(slider.valueProperty().asString(format));
        getChildren().addAll(label, slider);
        return slider;
    }

    /**
     * Adds a label above a text field.
     */
    TextField addTextField(String labelText) {
        TextField textField = new TextField();
        getChildren().addAll(new Label(labelText), textField);
        return textField;
    }
}
