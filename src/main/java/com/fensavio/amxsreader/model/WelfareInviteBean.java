/*
 * Gson bean for the /welfare/invite-index reply. Gson sets fields by reflection, so every name
 * matches a JSON key, and a missing key leaves its field null. Most nested types expose getters
 * only, because they are meant to be read, not built, by the app. invite_info is a Serializable
 * ShareBean, so it can travel as the "invite_info" extra that FaceToFaceActivity reads.
 */
package com.fensavio.amxsreader.model;

import java.util.List;

/**
 * The invite page of /welfare/invite-index (built by Gson).
 */
public class WelfareInviteBean {
    /**
     * Public rather than behind a getter, so callers can pass it straight into an intent extra.
     */
    public ShareBean invite_info;
    private List<String> announce;
    /**
     * Kept as strings, so amounts and counts are shown exactly as the server formats them.
     */
    private String cash_remain;
    private String friends_num;
    private BannerTitle banner_title;
    private InviteCode my_invite_code;
    private RewardPack reward_pack;
    private InviteProcess invite_flow;
    /**
     * One rule per entry, in the order sent.
     */
    private List<String> activity_rules;

    public List<String> getAnnounce() {
        return announce;
    }

    public String getCash_remain() {
        return cash_remain;
    }

    public String getFriends_num() {
        return friends_num;
    }

    public BannerTitle getBanner_title() {
        return banner_title;
    }

    public InviteCode getMy_invite_code() {
        return my_invite_code;
    }

    public RewardPack getReward_pack() {
        return reward_pack;
    }

    public InviteProcess getInvite_flow() {
        return invite_flow;
    }

    public List<String> getActivity_rules() {
        return activity_rules;
    }

    // 顶部两行标题
    public static class BannerTitle {
        private String first_title;
        private String second_title;

        public String getFirst_title() {
            return first_title;
        }

        public String getSecond_title() {
            return second_title;
        }
    }

    // 邀请说明链接: 标题和网页地址
    public static class InviteCode {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    // 奖励礼包
    public static class RewardPack {
        private String title;
        /**
         * PackList is shared with InviteProcess, so pack entries and flow steps have the same
         * shape of title and desc.
         */
        private List<PackList> pack_list;

        public String getTitle() {
            return title;
        }

        public List<PackList> getPack_list() {
            return pack_list;
        }
    }

    // 邀请步骤和我的邀请码
    public static class InviteProcess {
        private String my_code;
        private String special_explain;
        /**
         * The invite steps, in order, reusing the PackList shape.
         */
        private List<PackList> flow_list;

        public String getMy_code() {
            return my_code;
        }

        public String getSpecial_explain() {
            return special_explain;
        }

        public List<PackList> getFlow_list() {
            return flow_list;
        }
    }

    // 一个礼包或一个步骤: 标题和说明
    public static class PackList {
        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
