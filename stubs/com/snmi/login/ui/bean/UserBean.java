// Stand-in for the maker's sign-in SDK bean (com.snmi.login.ui.bean.UserBean), not served by any
// registry: the account kept on this device.
package com.snmi.login.ui.bean;

public class UserBean {
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static class User {
        private String userid;
        private String nickname;
        private String sex;
        private String headimgurl;
        private String mobile;
        private String token;

        public User(String userid, String nickname, String sex, String headimgurl, String mobile, String token) {
            this.userid = userid;
            this.nickname = nickname;
            this.sex = sex;
            this.headimgurl = headimgurl;
            this.mobile = mobile;
            this.token = token;
        }

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getMobile() {
            return mobile;
        }

        public String getToken() {
            return token;
        }
    }
}
