/*
 * Shows the signed-in user's invite code and how many friends have joined with it, and handles the
 * copy, share and reward buttons on that screen. processLogic needs a non-empty "token" extra in
 * the launching intent; without one it sends the user to login and closes. With one it requests
 * user info, splits the invite code into one cell per character for rv_code, and only then
 * requests the friends who used that code, filling rv_list and maybe showing a reward card. The
 * friend request is nested in the user-info success callback, so inviteCode and mtoken are always
 * set before it runs.
 */
package com.example.a14409.countdownday.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.ui.adapter.InviteCodeAdapter;
import com.example.a14409.countdownday.ui.adapter.InviteListAdapter;
import com.example.a14409.countdownday.ui.view.VipCardDialog;
import com.example.a14409.countdownday.utils.ClipboardUtils;
import com.example.a14409.countdownday.utils.ShareFileUtils;
import com.example.a14409.countdownday.utils.UtilHelper;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.login.ui.bean.FriendBean;
import com.snmi.login.ui.bean.UserInfoBean;
import com.snmi.login.ui.utils.InviteUtils;
import com.snmi.login.ui.view.GetShareVipDialog;

import java.util.ArrayList;
import java.util.List;

public class InviteActivity extends BaseActivity {


    /**
     * Null until the user-info callback stores it; the copy and share click handlers read it, so
     * clicks before that callback see no code.
     */
    String inviteCode;
    String inviteBy;
    /**
     * Token taken from the user-info response, not the intent extra; it is the one passed to the
     * friend lookup.
     */
    String mtoken;

    /**
     * Both adapters exist from construction but are attached to their lists only once the matching
     * response arrives.
     */
    InviteListAdapter inviteListAdapter = new InviteListAdapter();
    InviteCodeAdapter inviteCodeAdapter = new InviteCodeAdapter();
    /**
     * Assigned by InviteActivity_ViewBinding, which writes these fields directly, so they must
     * stay non-private.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rv_code)
    RecyclerView rv_code;

    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Both checks are needed: a missing extra and an empty string each fall to the login
        // branch.
        if(getIntent().hasExtra("token")&&!TextUtils.isEmpty(getIntent().getStringExtra("token"))){
            InviteUtils.getUserinfo(getIntent().getStringExtra("token"), new InviteUtils.ResponseCallBack() {
                @Override
                public void onSucces(Object data) {
                    UserInfoBean userInfoBean = (UserInfoBean) data;
                    // When the response or its detail is null nothing is stored and neither list
                    // gets an adapter.
                    if(userInfoBean!=null&&userInfoBean.getDetail()!=null){
                        inviteCode =userInfoBean.getDetail().getInviteCode();
                        inviteBy =userInfoBean.getDetail().getInviteBy();
                        mtoken =userInfoBean.getDetail().getToken();
                        List<String> codeCells = new ArrayList<>();
                        List<String> friendSlots = new ArrayList<>();
                        // Example: code "AB12" becomes the cells "A", "B", "1", "2"; an empty code
                        // gives an empty list.
                        if(!TextUtils.isEmpty(inviteCode)) {
                            for (int i = 0; i < inviteCode.length(); i++) {
                                char code = inviteCode.charAt(i);
                                codeCells.add(String.valueOf(code));
                            }
                        }
                        rv_code.setAdapter(inviteCodeAdapter);
                        inviteCodeAdapter.setNewData(codeCells);
                        // friendSlots is filled only inside this callback and shown at its end.
                        InviteUtils.getFriendByCode(InviteActivity.this, mtoken, inviteCode, new InviteUtils.ResponseCallBack() {
                            @Override
                            public void onSucces(Object data) {
                                FriendBean friendBean = (FriendBean) data;
                                if(friendBean!=null&&friendBean.getDetail()!=null&&friendBean.getDetail().size()>0){
                                    int inviteSize = friendBean.getDetail().size();
                                    // Each invited friend gets a numbered slot, then "0" pads up
                                    // to ten. Example: 3 friends give "1","2","3" and seven "0".
                                    // With more than ten the padding loop runs zero times, leaving
                                    // one slot per friend.
                                    for(int i =0;i<friendBean.getDetail().size();i++){
                                        friendSlots.add(""+(i+1));
                                    }
                                    for(int j=0;j<10-friendBean.getDetail().size();j++){
                                        friendSlots.add("0");
                                    }
                                    if(inviteSize>0){//邀请好友成功的dialog
                                        // Tiers by friend count: 2–4, 5–6, 7–9, and 10 or more; a
                                        // single friend gets no dialog. Example: 6 friends pick
                                        // the second tier.
                                        if(inviteSize>=2&&inviteSize<5){
                                            showCardDialog("周卡");
                                        }
                                        else if(inviteSize>=5&&inviteSize<7){
                                            showCardDialog("月卡");
                                        }
                                        else if(inviteSize>=7&&inviteSize<10){
                                            showCardDialog("季卡");
                                        }
                                        else if(inviteSize>=10){
                                            showCardDialog("终身会员");
                                        }
                                    }
                                }
                                else {
                                    // No friends, or a null detail, shows ten empty "0" slots.
                                    for(int j=0;j<10;j++){
                                        friendSlots.add("0");
                                    }
                                }
                                rv_list.setAdapter(inviteListAdapter);
                                inviteListAdapter.setNewData(friendSlots);
                            }

                            @Override
                            public void onError(String error) {

                            }
                        });
                    }
                }

                @Override
                public void onError(String error) {

                }
            });
        }else {
            // Leaving via finish keeps the screen from staying open without a token.
            UtilHelper.goToLoginActivity(mContext);
            finish();
        }

    }

    @Override
    protected boolean isShowBar() {
        return false;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_invite;
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.finish_head, R.id.tv_invite_copy, R.id.tv_invite_scan, R.id.tv_invite_share, R.id.tv_invite_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_head:
                finish();
                break;
            case R.id.tv_invite_copy:
                // Nothing to copy until the user info has brought the code.
                if (TextUtils.isEmpty(inviteCode)) break;
                ClipboardUtils.copyText(inviteCode);
                ToastUtils.showLong("复制成功");
                Log.i("snmitest","tv_invite_copy="+inviteCode);
                ApiUtils.report("btn_invite_copy");
                break;
            // Both views open the same dialog and report the same event name.
            case R.id.tv_invite_scan:
            case R.id.tv_invite_in:
                new GetShareVipDialog(InviteActivity.this).showDialog(InviteActivity.this);
                ApiUtils.report("btn_invite_scan");
                break;
            case R.id.tv_invite_share:
                // Share text is str_share1, then the invite code, then str_share2, then a store
                // link.
                ShareFileUtils.shareUrl(InviteActivity.this,getString(R.string.str_share1)+inviteCode
                        +getString(R.string.str_share2)+"https://appgallery.huawei.com/app/APPGALLERY_APP_ID?sharePrepath=ag&locale=zh_CN&source=appshare&subsource=APPGALLERY_APP_ID&shareTo=weixin&shareFrom=appmarket");
                ApiUtils.report("btn_invite_share");
                break;
        }
    }

    /**
     * Each card name has its own stored flag, default true; it is cleared before the dialog shows,
     * so a tier's dialog appears at most once while that flag stays false, even when the screen is
     * opened again with the same count.
     */
    private void showCardDialog(String cardName) {
        if (SPStaticUtils.getBoolean("showCardDialog" + cardName, true)) {
            SPStaticUtils.put("showCardDialog" + cardName, false);
            VipCardDialog vipCardDialog = new VipCardDialog(this, cardName);
            vipCardDialog.show();
        }
    }
}
