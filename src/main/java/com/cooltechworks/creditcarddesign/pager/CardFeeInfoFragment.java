/*
 * Pager page that only inflates the lyt_fee_info layout without attaching it to the container; its
 * overridden focus and afterTextChanged callbacks are empty, so the page reacts to neither.
 */
package com.cooltechworks.creditcarddesign.pager;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cooltechworks.creditcarddesign.R;

public class CardFeeInfoFragment extends CreditCardFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View infoView = inflater.inflate(R.layout.lyt_fee_info, container, false);
        return infoView;
    }

    @Override
    public void focus() {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
