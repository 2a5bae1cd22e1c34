/*
 * Shows a reward dialog. On creation it sets the stored sign-day count to 7, reports a show event
 * and posts "updateSign" on the EventBus. The OK area grants VIP by writing an expiry seven days
 * from now plus the VIP and sign-success flags, then reports and posts again before dismissing.
 * The close text only reports and dismisses. Dismissal releases the view bindings.
 */
package com.example.a14409.countdownday.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.utils.ServiceUtils;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.login.ui.utils.SharedPUtils;

import org.greenrobot.eventbus.EventBus;

public class SignSuccessDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {


    private Context mContext;
    Unbinder bind = null;

    public SignSuccessDialog(Context context) {
        super(context, R.style.SmDialog);
        setOnDismissListener(this);

        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_success);

        bind = ButterKnife.bind(this);
        setCancelable(true);
        // Back cancels, while outside touches are ignored, so the dialog closes only through a
        // button or back.
        setCanceledOnTouchOutside(false);

       SPStaticUtils.put(ServiceUtils.SP_KEY_SIGN_DAY_COUNT,7);

        ApiUtils.report("sign_success_dialog_show");

        EventBus.getDefault().post("updateSign");


    }

    @OnClick({R.id.ll_ok, R.id.tv_close})
    public void onClick(View v) {
        // The expiry is now plus 7 × 86400000 ms (604800000 ms, seven days), formatted as
        // "yyyy/MM/dd HH:mm:ss", and it is stored before the VIP flag is set.
        if (v.getId() == R.id.ll_ok) {

            //增加vip期限
            SharedPUtils.setVipExpire(Utils.getApp(), TimeUtils.getStringByNow(7L, TimeUtils.getSafeDateFormat("yyyy/MM/dd HH:mm:ss"), 86400000));
            SharedPUtils.setIsVip(Utils.getApp(), true);
            SPStaticUtils.put(ServiceUtils.SP_KEY_SIGN_SUCCESS,true);

            ApiUtils.report("sign_success_dialog_get");

            EventBus.getDefault().post("updateSign");

            ApiUtils.report("btn_gongzhonghao_sign");

            dismiss();
        }else if(v.getId() == R.id.tv_close){
            ApiUtils.report("sign_success_dialog_close");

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
