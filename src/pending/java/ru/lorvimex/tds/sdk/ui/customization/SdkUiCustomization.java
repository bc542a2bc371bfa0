/*
 * Collects the screen background color and one customization object each for the toolbar, labels,
 * text box, progress bar and per-type buttons, and fills them with defaults in the constructor.
 * The set methods do not swap the held objects; they copy each value the caller actually set onto
 * the existing one, where empty strings and zero mean leave as is. The get methods return the held
 * objects themselves, so edits made through them take effect directly. Button settings live in a
 * map keyed by button-type name.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import android.text.TextUtils;

import com.emvco3ds.sdk.spec.InvalidInputException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import uicustomization.ButtonCustomization;
import uicustomization.LabelCustomization;
import uicustomization.TextBoxCustomization;
import uicustomization.ToolbarCustomization;
import uicustomization.UiCustomization;

public class SdkUiCustomization implements UiCustomization, Serializable {
    /**
     * Final, so a reference obtained from a getter keeps reflecting every later merge into these
     * instances.
     */
    public final SdkToolbarCustomization toolbarCustomization = new SdkToolbarCustomization();
    public final SdkLabelCustomization labelCustomization = new SdkLabelCustomization();
    public final SdkTextBoxCustomization textBoxCustomization = new SdkTextBoxCustomization();
    public final SdkProgressBarCustomization progressBarCustomization = new SdkProgressBarCustomization();

    /**
     * Stored as given by setBackgroundColor, without the validateColor check the component setters
     * apply.
     */
    public String backgroundColor;

    /**
     * Keys are button-type names such as "SUBMIT", and lookups are case-sensitive, so "submit"
     * finds nothing. The map is created by the first setButtonCustomization call, which the
     * constructor always makes.
     */
    public Map<String, SdkButtonCustomization> buttonCustomizations;

    /**
     * Defaults go through the public setters, so every default color also passes validateColor.
     */
    public SdkUiCustomization() {
        // Default UI
        textBoxCustomization.setTextFontSize(22);
        // An empty font name counts as unset in isTextCustomizationEmpty, and the merge methods
        // below skip empty names, so a caller cannot clear a name back to empty through them.
        textBoxCustomization.setTextFontName("");
        textBoxCustomization.setCornerRadius(8);
        textBoxCustomization.setBorderWidth(2);
        // Width 2, radius 8 and this border color are what setTextBoxCustomization merges onto; a
        // caller's 0 width or radius leaves them in place.
        textBoxCustomization.setBorderColor("#565A76");

        labelCustomization.setTextColor("#000000");
        labelCustomization.setTextFontSize(14);
        labelCustomization.setTextFontName("");
        // With these heading values and the body size 14 above, both
        // isHeadingTextCustomizationEmpty and isTextCustomizationEmpty report false from the
        // start.
        labelCustomization.setHeadingTextColor("#000000");
        labelCustomization.setHeadingTextFontSize(22);
        labelCustomization.setHeadingTextFontName("");

        // Create the default customization objects for a set of common buttons
        ButtonType[] buttons = {ButtonType.SUBMIT, ButtonType.CONTINUE, ButtonType.NEXT, ButtonType.CANCEL, ButtonType.RESEND};
        // Each type gets a fresh instance merged into the map under type.name(), so the map ends
        // with five entries: SUBMIT, CONTINUE, NEXT, CANCEL and RESEND.
        for(ButtonType type : buttons) {
            SdkButtonCustomization buttonCustomization = new SdkButtonCustomization();

            if(type == ButtonType.CANCEL) {
                buttonCustomization.setBackgroundColor("#000000");
                buttonCustomization.setTextColor("#000000");
                buttonCustomization.setTextFontSize(14);
                buttonCustomization.setTextFontName("");
                buttonCustomization.setCornerRadius(3);
            } else {
                buttonCustomization.setTextColor("#FFFFFF");
                buttonCustomization.setTextFontSize(16);
                buttonCustomization.setTextFontName("");
                buttonCustomization.setCornerRadius(8);
                // The second setBackgroundColor call overwrites the first, so RESEND and NEXT end
                // with #007987, and CONTINUE and SUBMIT end with #EF8200; both calls still run
                // validateColor.
                if (type == ButtonType.RESEND || type == ButtonType.NEXT) {
                    buttonCustomization.setBackgroundColor("#7F7F7F");
                    buttonCustomization.setBackgroundColor("#007987");
                } else if(type == ButtonType.CONTINUE || type == ButtonType.SUBMIT) {
                    buttonCustomization.setBackgroundColor("#4684C2");
                    buttonCustomization.setBackgroundColor("#EF8200");
                }
            }

            // The cast selects the ButtonCustomization, ButtonType overload, which casts back and
            // reaches the String-keyed merge through the ButtonType variant. Because values are
            // merged rather than stored, later changes to buttonCustomization do not reach the
            // map.
            setButtonCustomization((ButtonCustomization) buttonCustomization, type);
        }
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Returns null when no map exists yet or the name has no entry. Otherwise it returns the
     * stored instance itself, so edits to it change what later reads see.
     */
    public SdkButtonCustomization getButtonCustomization(String buttonType) throws InvalidInputException {
        return buttonCustomizations != null ? buttonCustomizations.get(buttonType) : null;
    }

    /**
     * Uses the enum's name(), so getButtonCustomization(ButtonType.SUBMIT) and
     * getButtonCustomization("SUBMIT") return the same object.
     */
    public SdkButtonCustomization getButtonCustomization(ButtonType buttonType) {
        return (buttonType != null) ? getButtonCustomization(buttonType.name()) : null;
    }

    public SdkLabelCustomization getLabelCustomization() {
        return labelCustomization;
    }

    /**
     * Within this class, only setProgressBarCustomization writes to this instance, and only its
     * color.
     */
    public SdkProgressBarCustomization getProgressBarCustomization() {
        return progressBarCustomization;
    }

    public SdkTextBoxCustomization getTextBoxCustomization() {
        return textBoxCustomization;
    }

    public SdkToolbarCustomization getToolbarCustomization() {
        return toolbarCustomization;
    }

    public void setBackgroundColor(String color) throws InvalidInputException {
        this.backgroundColor = color;
    }

    @SuppressWarnings("RedundantThrows")
    public void setButtonCustomization(SdkButtonCustomization buttonCustomization, String buttonType) throws InvalidInputException {
        if(!(buttonType == null || buttonCustomization == null)) {
            // The provided instance is not stored directly. Instead, only the parameters that are
            // explicitly set in it are copied onto the stored customization for the buttonType.
            if (this.buttonCustomizations == null) {
                this.buttonCustomizations = new HashMap<>();
            }
            SdkButtonCustomization instanceForType;
            // An existing entry is reused, so references returned earlier by
            // getButtonCustomization see the merged values; only an unknown name, such as "HELP",
            // gets a new entry.
            if (this.buttonCustomizations.containsKey(buttonType)) {
                instanceForType = this.buttonCustomizations.get(buttonType);
            } else {
                instanceForType = new SdkButtonCustomization();
                this.buttonCustomizations.put(buttonType, instanceForType);
            }

            // False only when the map holds the key with a null value, in which case nothing is
            // copied.
            if(instanceForType != null) {
                if (!TextUtils.isEmpty(buttonCustomization.getTextColor()))
                    instanceForType.setTextColor(buttonCustomization.getTextColor());

                if (!TextUtils.isEmpty(buttonCustomization.getTextFontName()))
                    instanceForType.setTextFontName(buttonCustomization.getTextFontName());

                // Zero means unset, so this merge cannot set size, style, height or radius to 0;
                // Typeface.NORMAL is 0 and is therefore skipped.
                if (buttonCustomization.getTextFontSize() != 0)
                    instanceForType.setTextFontSize(buttonCustomization.getTextFontSize());

                if (buttonCustomization.getTextFontStyle() != 0)
                    instanceForType.setTextFontStyle(buttonCustomization.getTextFontStyle());

                if (buttonCustomization.getHeight() != 0)

                    instanceForType.setHeight(buttonCustomization.getHeight());
                // The empty check is where getBackgroundColor's "" for null matters.
                // setBackgroundColor re-runs validateColor, so a bad value written straight into
                // the public field throws here, after the text, font, height and style changes
                // above have already been applied.
                if (!TextUtils.isEmpty(buttonCustomization.getBackgroundColor()))
                    instanceForType.setBackgroundColor(buttonCustomization.getBackgroundColor());

                if (buttonCustomization.getCornerRadius() != 0)
                    instanceForType.setCornerRadius(buttonCustomization.getCornerRadius());
            }
        }
    }

    @SuppressWarnings("RedundantThrows")
    public void setButtonCustomization(SdkButtonCustomization buttonCustomization, ButtonType buttonType) throws InvalidInputException {
        // The null check comes before name() because name() on a null type would throw before the
        // String overload could check it.
        if(!(buttonType == null || buttonCustomization == null)) {
            setButtonCustomization(buttonCustomization, buttonType.name());
        }
    }

    /**
     * Casts to SdkButtonCustomization, so any other ButtonCustomization implementation fails with
     * ClassCastException, while null passes the cast and is ignored by the merge.
     */
    public void setButtonCustomization(ButtonCustomization buttonCustomization, String s) throws InvalidInputException {
        setButtonCustomization((SdkButtonCustomization) buttonCustomization, s);
    }

    /**
     * The constructor enters here; the same cast rule applies as in the String variant.
     */
    public void setButtonCustomization(ButtonCustomization buttonCustomization, ButtonType buttonType) throws InvalidInputException {
        setButtonCustomization((SdkButtonCustomization) buttonCustomization, buttonType);
    }

    /**
     * Copies heading color, font name and size, then body style, color, font name and size, each
     * only when non-empty or non-zero. For example, an instance with only headingTextFontSize 18
     * changes the heading size from 22 to 18 and leaves both colors black.
     */
    public void setLabelCustomization(SdkLabelCustomization labelCustomization) throws InvalidInputException {
        if(labelCustomization != null) {
            // The provided instance is not stored directly. Instead, only the parameters that are
            // explicitly set in it are copied onto this class's label customization.

            if (!TextUtils.isEmpty(labelCustomization.getHeadingTextColor()))
                this.labelCustomization.setHeadingTextColor(labelCustomization.getHeadingTextColor());

            if (!TextUtils.isEmpty(labelCustomization.getHeadingTextFontName()))
                this.labelCustomization.setHeadingTextFontName(labelCustomization.getHeadingTextFontName());

            if (labelCustomization.getHeadingTextFontSize() != 0)
                this.labelCustomization.setHeadingTextFontSize(labelCustomization.getHeadingTextFontSize());

            if (labelCustomization.getTextFontStyle() != 0)
                this.labelCustomization.setTextFontStyle(labelCustomization.getTextFontStyle());

            if (!TextUtils.isEmpty(labelCustomization.getTextColor()))
                this.labelCustomization.setTextColor(labelCustomization.getTextColor());

            if (!TextUtils.isEmpty(labelCustomization.getTextFontName()))
                this.labelCustomization.setTextFontName(labelCustomization.getTextFontName());

            if (labelCustomization.getTextFontSize() != 0)
                this.labelCustomization.setTextFontSize(labelCustomization.getTextFontSize());

        }
    }

    /**
     * As with buttons, only SdkLabelCustomization instances or null get past the cast.
     */
    public void setLabelCustomization(LabelCustomization labelCustomization) throws InvalidInputException {
        setLabelCustomization((SdkLabelCustomization) labelCustomization);
    }

    /**
     * Only the color is merged, and only when getColor returns a non-empty string, so an instance
     * without a color leaves the held one unchanged.
     */
    public void setProgressBarCustomization(SdkProgressBarCustomization progressBarCustomization) {
        if (!TextUtils.isEmpty(progressBarCustomization.getColor()))
            this.progressBarCustomization.setColor(progressBarCustomization.getColor());
    }

    /**
     * Uses the same merge rule as the other components, with two exceptions below: inputType is
     * always copied, and disableLine only when true. For example, an instance with only
     * borderWidth 4 gives width 4, keeps radius 8 and the border color, and sets inputType to that
     * instance's TYPE_CLASS_TEXT default.
     */
    public void setTextBoxCustomization(SdkTextBoxCustomization textBoxCustomization) throws InvalidInputException {
        if(textBoxCustomization != null) {

            if(!TextUtils.isEmpty(textBoxCustomization.getBorderColor()))
                this.textBoxCustomization.setBorderColor(textBoxCustomization.getBorderColor());

            if(textBoxCustomization.getBorderWidth() != 0)
                this.textBoxCustomization.setBorderWidth(textBoxCustomization.getBorderWidth());

            if(textBoxCustomization.getCornerRadius() != 0)
                this.textBoxCustomization.setCornerRadius(textBoxCustomization.getCornerRadius());

            if(textBoxCustomization.getHeight() != 0)
                this.textBoxCustomization.setHeight(textBoxCustomization.getHeight());

            // Copied without any unset test, unlike every other field in this method.
            this.textBoxCustomization.setInputType(textBoxCustomization.getInputType());

            if(!TextUtils.isEmpty(textBoxCustomization.getTextColor()))
                this.textBoxCustomization.setTextColor(textBoxCustomization.getTextColor());

            if(!TextUtils.isEmpty(textBoxCustomization.getBackgroundColor()))
                this.textBoxCustomization.setBackgroundColor(textBoxCustomization.getBackgroundColor());

            if(!TextUtils.isEmpty(textBoxCustomization.getTextFontName()))
                this.textBoxCustomization.setTextFontName(textBoxCustomization.getTextFontName());

            if(textBoxCustomization.getTextFontSize() != 0)
                this.textBoxCustomization.setTextFontSize(textBoxCustomization.getTextFontSize());

            // Only true is copied, so this merge can disable the underline but cannot re-enable
            // it; to clear it, call setDisableLine on the object returned by
            // getTextBoxCustomization.
            if(textBoxCustomization.getDisableLine())
                this.textBoxCustomization.setDisableLine(textBoxCustomization.getDisableLine());

        }
    }

    /**
     * Same cast rule as the label and button variants: only SdkTextBoxCustomization instances or
     * null are accepted.
     */
    public void setTextBoxCustomization(TextBoxCustomization textBoxCustomization) throws InvalidInputException {
        setTextBoxCustomization((SdkTextBoxCustomization) textBoxCustomization);
    }

    /**
     * Reads through the ToolbarCustomization interface with no cast, so any implementation works.
     * Texts and colors are copied only when non-empty, font size only when non-zero, and font
     * style not at all.
     */
    public void setToolbarCustomization(ToolbarCustomization toolbarCustomization) throws InvalidInputException {
        if(toolbarCustomization != null) {
            if(!TextUtils.isEmpty(toolbarCustomization.getBackgroundColor()))
                this.toolbarCustomization.setBackgroundColor(toolbarCustomization.getBackgroundColor());

            if(!TextUtils.isEmpty(toolbarCustomization.getButtonText()))
                this.toolbarCustomization.setButtonText(toolbarCustomization.getButtonText());

            if(!TextUtils.isEmpty(toolbarCustomization.getHeaderText()))
                this.toolbarCustomization.setHeaderText(toolbarCustomization.getHeaderText());

            if(!TextUtils.isEmpty(toolbarCustomization.getTextColor()))
                this.toolbarCustomization.setTextColor(toolbarCustomization.getTextColor());

            if(!TextUtils.isEmpty(toolbarCustomization.getTextFontName()))
                this.toolbarCustomization.setTextFontName(toolbarCustomization.getTextFontName());

            if(toolbarCustomization.getTextFontSize() != 0)
                this.toolbarCustomization.setTextFontSize(toolbarCustomization.getTextFontSize());

        }
    }
}
