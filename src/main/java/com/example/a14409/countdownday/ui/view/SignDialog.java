/*
 * Shows a sign-in dialog. Each time an instance is created, it adds one to the persisted sign-day
 * count, displays the stored count, reports show events and posts the string "updateSign" on the
 * default EventBus so subscribers can refresh. Tapping the OK area reports again, posts the same
 * event and dismisses. The dismiss listener set in the constructor then releases the view
 * bindings.
 */
package com.example.a14409.countdownday.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.utils.ServiceUtils;
import com.snmi.baselibrary.utils.ApiUtils;

import org.greenrobot.eventbus.EventBus;

public class SignDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {

    @BindView(R.id.tv_sign_dialog_num)
    TextView tv_sign_dialog_num;


    private Context mContext;
    Unbinder bind = null;

    public SignDialog(Context context) {
        super(context, R.style.SmDialog);
        setOnDismissListener(this);

        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);

        // Binding must follow setContentView, because the views it looks up only exist once the
        // layout is inflated.
        bind = ButterKnife.bind(this);
        setCancelable(true);
        // Back cancels the dialog, but touches outside it are ignored.
        setCanceledOnTouchOutside(false);

        ApiUtils.report("sign_dialog_show");

        int count = SPStaticUtils.getInt(ServiceUtils.SP_KEY_SIGN_DAY_COUNT, 0);
        // This is a read-modify-write of the stored counter: a stored 2 becomes 3, and a missing
        // key starts from 0 and becomes 1.
        SPStaticUtils.put(ServiceUtils.SP_KEY_SIGN_DAY_COUNT, count + 1);
        // Concatenating with "" passes a String, so setText does not treat the number as a string
        // resource id.
        tv_sign_dialog_num.setText(SPStaticUtils.getInt("sign_day_count",0)+"");

        ApiUtils.report("sign_dialog_show"+SPStaticUtils.getInt("sign_day_count",0));

        EventBus.getDefault().post("updateSign");

    }

    @OnClick(R.id.ll_ok)
    public void onClick(View v) {
        if (v.getId() == R.id.ll_ok) {

            ApiUtils.report("sign_dialog_ok"+SPStaticUtils.getInt(ServiceUtils.SP_KEY_SIGN_DAY_COUNT,0));

            EventBus.getDefault().post("updateSign");
            dismiss();
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        if (bind != null) {
            bind.unbind();
        }
    }

}
