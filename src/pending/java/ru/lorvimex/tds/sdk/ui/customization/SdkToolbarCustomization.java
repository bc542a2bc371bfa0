/*
 * Holds toolbar settings (background color, header text and button text) plus the inherited text
 * style. Only the background color is validated; the two text fields are stored as given.
 * SdkUiCustomization.setToolbarCustomization merges them in through the ToolbarCustomization
 * interface getters.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import com.emvco3ds.sdk.spec.InvalidInputException;

import uicustomization.ToolbarCustomization;

public class SdkToolbarCustomization extends SdkTextCustomization implements ToolbarCustomization {

    public String headerText;
    public String buttonText;

    public String backgroundColor;

    @Override
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public String getButtonText() {
        return buttonText;
    }

    @Override
    public String getHeaderText() {
        return headerText;
    }

    public void setBackgroundColor(String backgroundColor) throws InvalidInputException {
        validateColor(backgroundColor);
        this.backgroundColor = backgroundColor;
    }

    public void setButtonText(String buttonText) throws InvalidInputException {
        this.buttonText = buttonText;
    }

    public void setHeaderText(String headerText) throws InvalidInputException {
        this.headerText = headerText;
    }
}
