// Stand-in for the maker's sign-in SDK bean (com.snmi.login.ui.bean.UserInfoBean), not served by
// any registry: the user-info answer (invite code, token and expiries).
package com.snmi.login.ui.bean;

public class UserInfoBean {
    private Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public static class Detail {
        private String inviteCode;
        private String inviteBy;
        private String token;
        private String tokenExpired;
        private String VIPExpired;

        public Detail(String inviteCode, String inviteBy, String token, String tokenExpired, String vipExpired) {
            this.inviteCode = inviteCode;
            this.inviteBy = inviteBy;
            this.token = token;
            this.tokenExpired = tokenExpired;
            this.VIPExpired = vipExpired;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getInviteBy() {
            return inviteBy;
        }

        public String getToken() {
            return token;
        }

        public String getTokenExpired() {
            return tokenExpired;
        }

        public String getVIPExpired() {
            return VIPExpired;
        }
    }
}
