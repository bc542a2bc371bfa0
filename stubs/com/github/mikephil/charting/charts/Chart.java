// Stand-in for MPAndroidChart's Chart view base (MPAndroidChart is not served): holds the data and the current highlight. Java, so the app sees getData() as the library's platform type (it both null-checks and dereferences it).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.View;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T extends ChartData<?>> extends View {
    private T data;
    protected Highlight highlight;

    public Chart(Context context) {
        super(context);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
    }
}
