// Stands in for androidx.compose.material.TypographyKt: b = LocalTypography, a_6 = DefaultTextStyle.
package g0;

import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;

public final class h8_2 {
    private h8_2() {}

    public static final ProvidableCompositionLocal<Typography> b = TypographyKt.getLocalTypography();

    public static final TextStyle a_6 = TypographyKt.getDefaultTextStyle();
}
