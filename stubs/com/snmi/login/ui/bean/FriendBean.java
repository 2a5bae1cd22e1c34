// Stand-in for the maker's sign-in SDK bean (com.snmi.login.ui.bean.FriendBean), not served by any
// registry: the friends who signed up with an invite code.
package com.snmi.login.ui.bean;

import java.util.ArrayList;
import java.util.List;

public class FriendBean {
    private List<Friend> detail = new ArrayList<>();

    public List<Friend> getDetail() {
        return detail;
    }

    public void setDetail(List<Friend> detail) {
        this.detail = detail;
    }

    public static class Friend {
        private String userid;
        private String nickname;

        public Friend(String userid, String nickname) {
            this.userid = userid;
            this.nickname = nickname;
        }

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
