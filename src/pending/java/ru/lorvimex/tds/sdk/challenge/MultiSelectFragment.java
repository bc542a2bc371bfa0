/*
 * Builds the multi-choice challenge screen from the argument bundle. The challengeInfoLabel text
 * goes into the label view. Each NameValuePair in challengeSelectInfo becomes a checkbox inside
 * challengeSelectInfoGroup, so any number of options can be checked at once.
 */
package ru.lorvimex.tds.sdk.challenge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.model.NameValuePair;

/**
 * Представление взаимодействия с ACS с выбором нескольких вариантов из challengeSelectInfo.
 * */
public class MultiSelectFragment extends Fragment {

    /**
     * Returns empty extras, so view models created through this fragment's default factory receive
     * no creation extras from it.
     */
    @Override
    public @NotNull CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.challenge_multi_select_fragment, container, false);
        Bundle args = getArguments();
        // Without arguments, the inflated layout is returned as is, with no label text and no
        // boxes.
        if (args != null) {
            TextView textView = view.findViewById(R.id.challengeInfoLabel);
            textView.setText(args.getCharSequence("challengeInfoLabel"));
            List<NameValuePair> items = args.getParcelableArrayList("challengeSelectInfo");
            // A null or empty list leaves the group empty. Duplicate pairs produce duplicate
            // boxes.
            if (items != null && !items.isEmpty()) {
                LinearLayout container_ = view.findViewById(R.id.challengeSelectInfoGroup);
                for (NameValuePair item : items) {
                    Context context = view.getContext();
                    CheckBox box = new CheckBox(context);
                    box.setText(item.value);
                    // The value is the visible text and the name is the tag. For example, the pair
                    // ("01", "Mobile") shows "Mobile", and a checked box maps back to "01".
                    box.setTag(item.name);
                    container_.addView(box);
                }
            }
        }
        return view;
    }
}
