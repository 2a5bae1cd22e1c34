/*
 * Shows a card-reward dialog for the name given to the constructor. It fills the name view and the
 * tv_ok label with "恭喜获得" plus that name, reports a show event, and dismisses when the label is
 * tapped.
 */
package com.example.a14409.countdownday.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.a14409.countdownday.R;
import com.snmi.baselibrary.utils.ApiUtils;

public class VipCardDialog extends AppCompatDialog {

    @BindView(R.id.tv_card_name)
    TextView tv_card_name;

    @BindView(R.id.tv_ok)
    TextView tv_ok;

    private Context mContext;
    Unbinder bind = null;
    private String mCardName;


    public VipCardDialog(Context context, String cardName) {
        super(context, R.style.SmDialog);
        this.mContext = context;
        // The name is only read in onCreate, so it must be set before the first show; a null name
        // would appear as "null" in the concatenated label.
        this.mCardName = cardName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_card);

        bind = ButterKnife.bind(this);


        tv_card_name.setText(mCardName);
        tv_ok.setText("恭喜获得"+mCardName);

        setCancelable(true);
        // Back cancels the dialog, but outside touches do not.
        setCanceledOnTouchOutside(false);

        ApiUtils.report("VipCardDialog_show");


    }

    @OnClick(R.id.tv_ok)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            dismiss();
        }
    }

}
