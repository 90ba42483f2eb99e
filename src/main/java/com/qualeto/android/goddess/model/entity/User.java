/*
 * Client-side user model merged from server data. parse overlays MobileBriefUser fields onto a
 * User the gift DAO already holds, or onto a new one, and fills the nested Detail when the input
 * is a MobileDetailedUser; the MobileChat parse adds the friend flag and expiration time on top.
 * Some fields keep their old value when the server sends null, so repeated parses of a stored user
 * build on each other. getTags and isFemale read Detail directly and cope with it being absent,
 * while getDetail creates it on demand.
 */
package com.qualeto.android.goddess.model.entity;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.venus.model.domain.mobile.MobileBriefUser;
import com.qualeto.venus.model.domain.mobile.MobileChat;
import com.qualeto.venus.model.domain.mobile.MobileDetailedUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class User {
    private String id;
    private String nick;
    private Image avatar;
    private long lastActiveTime;
    /**
     * Starts as NOT_VERIFY so isVerified is false until a status arrives.
     */
    private IdentityVerificationStatus verificationStatus = IdentityVerificationStatus.NOT_VERIFY;
    private boolean friend;
    private boolean liked;
    /**
     * Set only through setCreateLikeTime; no parse method fills it.
     */
    private long createLikeTime;
    /**
     * Filled only by the MobileChat parse; otherwise it holds whatever the stored user had, or
     * null.
     */
    private Date expirationTime;
    private Detail detail;
    private boolean blocked;

    // 是否可以邀请发布相册
    boolean canInviteAlbumUpload;
    // 是否可以邀请发布约玩
    boolean canInviteCallCreation;
    // 是否可以邀请真实头像认证
    boolean canInvitePhotoVerification;

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public Image getAvatar() {
        return avatar;
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    public IdentityVerificationStatus getVerificationStatus() {
        return verificationStatus;
    }

    public boolean isVerified() {
        return verificationStatus == IdentityVerificationStatus.VERIFIED;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setCreateLikeTime(long creatLikeTime) {
        this.createLikeTime = creatLikeTime;
    }

    public long getCreateLikeTime() {
    	return createLikeTime;
    }
    
    public Date getExpirationTime() {
        return expirationTime;
    }

    /**
     * Creates an empty Detail on first access and keeps it, so callers of this method never get
     * null.
     */
    public Detail getDetail() {
        if (detail == null) {
            detail = new Detail();
        }
        return detail;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isCanInviteAlbumUpload() {
        return canInviteAlbumUpload;
    }

    public void setCanInviteAlbumUpload(boolean canInviteAlbumUpload) {
        this.canInviteAlbumUpload = canInviteAlbumUpload;
    }

    public boolean isCanInviteCallCreation() {
        return canInviteCallCreation;
    }

    public void setCanInviteCallCreation(boolean canInviteCallCreation) {
        this.canInviteCallCreation = canInviteCallCreation;
    }

    public boolean isCanInvitePhotoVerification() {
        return canInvitePhotoVerification;
    }

    public void setCanInvitePhotoVerification(boolean canInvitePhotoVerification) {
        this.canInvitePhotoVerification = canInvitePhotoVerification;
    }

    public void setVerificationStatus(IdentityVerificationStatus verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    /**
     * Reads the field, not getDetail, so it returns false without creating a Detail.
     */
    public boolean isFemale() {
        return detail != null && detail.getGender() == Gender.FEMALE;
    }

    /**
     * Builds display tags in a fixed order, age with 岁, zodiac sign, height in cm and weight in
     * kg, skipping null values; example: age 25 and height 170 with no zodiac or weight give
     * ["25岁", "170cm"]; without a Detail the list is empty.
     */
    public List<String> getTags() {
        List<String> tags = new ArrayList<String>();
        if (detail != null) {
            if (detail.getAge() != null) {
                tags.add(detail.getAge() + "岁");
            }
            if (detail.getZodiacSign() != null) {
                tags.add(detail.getZodiacSign());
            }
            if (detail.getHeight() != null) {
                tags.add(detail.getHeight() + "cm");
            }
            if (detail.getWeight() != null) {
                tags.add(detail.getWeight() + "kg");
            }
        }
        return tags;
    }

    /**
     * Runs the brief-user parse with the DAO lookup enabled and then sets the chat's friend flag
     * and expiration time; it expects the chat to carry a non-null converser.
     */
    public static User parse(MobileChat mobileChat) {
        if (mobileChat == null) {
            return null;
        }
        User user = parse(mobileChat.getConverser());
        user.setFriend(mobileChat.isFromFriend());
        user.expirationTime = mobileChat.getExpirationTime();
        return user;
    }

    public static User parse(MobileBriefUser mobileBriefUser) {
        // Defaults to merging into a stored copy from the gift DAO.
        return parse(mobileBriefUser, true);
    }

    public static List<User> parse(List<MobileBriefUser> mobileBriefUsers) {
        return parse(mobileBriefUsers, true);
    }

    /**
     * Returns an empty list, never null, for null or empty input, and leaves out null elements, so
     * the result can be shorter than the input.
     */
    public static List<User> parse(List<MobileBriefUser> mobileBriefUsers, boolean parsePictures) {
        List<User> users = new ArrayList<User>();
        if (mobileBriefUsers == null || mobileBriefUsers.isEmpty()) {
            return users;
        }
        for (MobileBriefUser mobileBriefUser : mobileBriefUsers) {
            User user = parse(mobileBriefUser, parsePictures);
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    /**
     * When parsePictures is true the gift DAO is asked for a stored User with the same id, and
     * that object is changed in place and returned, so fields the server leaves null keep their
     * stored values; otherwise, or when nothing is stored, a new User is built.
     */
    public static User parse(MobileBriefUser mobileBriefUser, boolean parsePictures) {
        if (mobileBriefUser == null) {
            return null;
        }
        User user = null;
        if (parsePictures) {
            user = AppModelManager.getInstance().getGiftDao().getUser(mobileBriefUser.getId());
        }
        if (user == null) {
            user = new User();
        }
        // id, avatar and nick are always overwritten, even with null, whereas lastActiveTime,
        // verificationStatus and gender keep their previous value when the server sends null.
        user.id = mobileBriefUser.getId();
        user.avatar = Image.parseImage(mobileBriefUser.getAvatar());
        user.lastActiveTime = mobileBriefUser.getActiveTime() == null ? user.lastActiveTime : mobileBriefUser
                .getActiveTime().getTime();
        user.nick = mobileBriefUser.getNickname();
        user.verificationStatus = mobileBriefUser.getIdentityVerificationStatus() != null ? IdentityVerificationStatus
                .parse(mobileBriefUser.getIdentityVerificationStatus()) : user.verificationStatus;
        // Ensures a Detail exists before gender is written into it.
        if (user.detail == null) {
            user.detail = new Detail();
        }
        user.detail.gender = mobileBriefUser.getGender() != null ? Gender.parseGender(mobileBriefUser.getGender())
                : user.detail.gender;
        // Only detailed users carry profile fields; for a brief user any Detail from the DAO keeps
        // its old profile values.
        if (mobileBriefUser instanceof MobileDetailedUser) {
            MobileDetailedUser detailedUser = (MobileDetailedUser) mobileBriefUser;
            // These fields are copied as they are, so a null from the server clears a stored
            // value; likedCount is the only one among them that falls back to the previous value.
            user.detail.height = detailedUser.getHeight();
            user.detail.weight = detailedUser.getWeight();
            user.detail.salaryRange = detailedUser.getSalaryRange();
            user.detail.zodiacSign = detailedUser.getZodiacSign();
            user.detail.livingCity = City.parse(detailedUser.getLivingCity());
            user.detail.profession = detailedUser.getProfession();
            user.detail.age = detailedUser.getAge();
            user.detail.likedCount = detailedUser.getLikedCount() != null ? detailedUser.getLikedCount()
                    : user.detail.likedCount;
            user.detail.statusMessage = detailedUser.getStatusMessage();
            user.detail.photos = Album.parse(detailedUser.getPhotos());
            // earnestBalance and charmScore reset to 0 when absent instead of keeping the stored
            // value.
            user.detail.earnestBalance = detailedUser.getEarnestBalance() != null ? detailedUser.getEarnestBalance().intValue() : 0;
            user.detail.birthDay = detailedUser.getBirthDay();
            user.detail.verifiedPhoto = Image.parseImage(detailedUser.getVerifiedPhoto());
            user.detail.charmScore = detailedUser.getCharmScore() != null ? detailedUser.getCharmScore() : 0;
        }
        return user;
    }

    /**
     * Profile details of a user. The package-private fields are written directly by User.parse,
     * while friendCount, callCount, giftCount, intimacyScore and the inc counters are set only
     * through setters, which parse never calls.
     */
    public static class Detail {
        Gender gender;
        Integer weight;
        Integer height;
        String salaryRange;
        String zodiacSign;
        City livingCity;
        String profession;
        Integer age;
        int likedCount;
        String statusMessage;
        /**
         * Starts as an empty list, but parse replaces it with the result of Album.parse for
         * detailed users.
         */
        List<Album> photos = Lists.newArrayList();
        int earnestBalance;
        Date birthDay;
        private int friendCount;
        private int callCount;
        int charmScore;
        private int incCharmScore;
        private int incLikeMeCount;
        private int incVisitMeCount;
        private long giftCount;
        private int intimacyScore;
        Image verifiedPhoto;

        public long getGiftCount() {
            return giftCount;
        }

        public void setGiftCount(long giftCount) {
            this.giftCount = giftCount;
        }

        public Gender getGender() {
            return gender;
        }

        public Integer getWeight() {
            return weight;
        }

        public Integer getHeight() {
            return height;
        }

        public String getSalaryRange() {
            return salaryRange;
        }

        public String getZodiacSign() {
            return zodiacSign;
        }

        public City getLivingCity() {
            return livingCity;
        }

        public String getProfession() {
            return profession;
        }

        public Integer getAge() {
            return age;
        }

        public int getLikedCount() {
            return likedCount;
        }

        public String getStatusMessage() {
            return statusMessage;
        }

        public List<Album> getPhotos() {
            return photos;
        }

        public int getEarnestBalance() {
            return earnestBalance;
        }

        public void setEarnestBalance(int earnestBalance) {
            this.earnestBalance = earnestBalance;
        }

        public Date getBirthDay() {
            return birthDay;
        }

        /**
         * Takes an Integer and unboxes it, so a null argument throws NullPointerException;
         * setCallCount behaves the same.
         */
        public void setFriendCount(Integer friendCount) {
            this.friendCount = friendCount;
        }

        public void setCallCount(Integer callCount) {
            this.callCount = callCount;
        }

        public void setLikedCount(int likedCount) {
            this.likedCount = likedCount;
        }

        public int getIncLikeMeCount() {
            return incLikeMeCount;
        }

        public void setIncLikeMeCount(int incLikeMeCount) {
            this.incLikeMeCount = incLikeMeCount;
        }

        public int getIncVisitMeCount() {
            return incVisitMeCount;
        }

        public void setIncVisitMeCount(int incVisitMeCount) {
            this.incVisitMeCount = incVisitMeCount;
        }

        public int getFriendCount() {
            return friendCount;
        }

        public int getCallCount() {
            return callCount;
        }

        public int getCharmScore() {
            return charmScore;
        }

        public void setCharmScore(int charmScore) {
            this.charmScore = charmScore;
        }

        public int getIncCharmScore() {
            return incCharmScore;
        }

        public void setIncCharmScore(int incCharmScore) {
            this.incCharmScore = incCharmScore;
        }

        public int getIntimacyScore() {
            return intimacyScore;
        }

        public void setIntimacyScore(int intimacyScore) {
            this.intimacyScore = intimacyScore;
        }

        public Image getVerifiedPhoto() {
            return verifiedPhoto;
        }

        public void setVerifiedPhoto(Image verifiedPhoto) {
            this.verifiedPhoto = verifiedPhoto;
        }

    }
}
