/*
 * Builds one mutable team snapshot that serves both normal and super teams behind the V2NIMTeam
 * interface. The static converters fromTeam and fromSuperTeam copy each field from a TeamInfo or
 * SuperTeamInfo through the public setters. The team type is fixed by whichever converter ran, and
 * each mode object is turned into its V2 enum through its integer value. Callers can also fill an
 * instance directly through the setters, since no field is final or checked. toString prints a
 * summary whose detail depends on the logging debug flag.
 */
package com.netease.nimlib.v2.team.impl;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamAgreeMode;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamChatBannedMode;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamInviteMode;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamJoinMode;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamUpdateExtensionMode;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamUpdateInfoMode;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.superteam.SuperTeamInfo;
import com.netease.nimlib.team.TeamInfo;

/**
 * Every field starts at its Java default (null, 0 or false) and keeps it until a setter or
 * converter assigns it, so a bare new TeamImpl() reports memberCount 0 and isValidTeam false.
 */
public class TeamImpl implements V2NIMTeam {
    private String teamId;
    /**
     * Set to V2NIM_TEAM_TYPE_NORMAL by fromTeam and V2NIM_TEAM_TYPE_SUPER by fromSuperTeam; no
     * type value is read from the source objects.
     */
    private V2NIMTeamType teamType;
    private String name;
    /**
     * Both converters fill this from the source's creator.
     */
    private String ownerAccountId;
    /**
     * Plain copies of the source counts; nothing here checks that memberCount stays within
     * memberLimit.
     */
    private int memberLimit;
    private int memberCount;
    /**
     * Both times are copied unchanged from the source, with no unit conversion.
     */
    private long createTime;
    private long updateTime;
    private String intro;
    private String announcement;
    private String avatar;
    private String serverExtension;
    private String customerExtension;
    /**
     * The six mode fields from here on are derived from the source's mode objects by integer
     * value, as done in fromTeam.
     */
    private V2NIMTeamJoinMode joinMode;
    private V2NIMTeamAgreeMode agreeMode;
    private V2NIMTeamInviteMode inviteMode;
    private V2NIMTeamUpdateInfoMode updateInfoMode;
    private V2NIMTeamUpdateExtensionMode updateExtensionMode;
    private V2NIMTeamChatBannedMode chatBannedMode;
    /**
     * Set by the converters from the source's isMyTeam as a primitive copy, so it does not follow
     * later changes to the source.
     */
    private boolean validTeam;
    /**
     * Set by the converters from the source's effective state, and setTeamEffective can overwrite
     * it afterwards.
     */
    private boolean teamEffective;

    @Override
    public String getTeamId() {
        return teamId;
    }

    @Override
    public V2NIMTeamType getTeamType() {
        return teamType;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getOwnerAccountId() {
        return ownerAccountId;
    }

    @Override
    public int getMemberLimit() {
        return memberLimit;
    }

    @Override
    public int getMemberCount() {
        return memberCount;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public String getIntro() {
        return intro;
    }

    @Override
    public String getAnnouncement() {
        return announcement;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getServerExtension() {
        return serverExtension;
    }

    @Override
    public String getCustomerExtension() {
        return customerExtension;
    }

    @Override
    public V2NIMTeamJoinMode getJoinMode() {
        return joinMode;
    }

    @Override
    public V2NIMTeamAgreeMode getAgreeMode() {
        return agreeMode;
    }

    @Override
    public V2NIMTeamInviteMode getInviteMode() {
        return inviteMode;
    }

    @Override
    public V2NIMTeamUpdateInfoMode getUpdateInfoMode() {
        return updateInfoMode;
    }

    @Override
    public V2NIMTeamUpdateExtensionMode getUpdateExtensionMode() {
        return updateExtensionMode;
    }

    @Override
    public V2NIMTeamChatBannedMode getChatBannedMode() {
        return chatBannedMode;
    }

    @Override
    public boolean isValidTeam() {
        return validTeam;
    }

    @Override
    public boolean isTeamEffective() {
        return teamEffective;
    }

    /**
     * Setters store the value with no validation or null check; both converters go through them,
     * so any logic added to a setter runs for every converted team.
     */
    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamType(V2NIMTeamType teamType) {
        this.teamType = teamType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerAccountId(String ownerAccountId) {
        this.ownerAccountId = ownerAccountId;
    }

    public void setMemberLimit(int memberLimit) {
        this.memberLimit = memberLimit;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setServerExtension(String serverExtension) {
        this.serverExtension = serverExtension;
    }

    public void setCustomerExtension(String customerExtension) {
        this.customerExtension = customerExtension;
    }

    public void setJoinMode(V2NIMTeamJoinMode joinMode) {
        this.joinMode = joinMode;
    }

    public void setAgreeMode(V2NIMTeamAgreeMode agreeMode) {
        this.agreeMode = agreeMode;
    }

    public void setInviteMode(V2NIMTeamInviteMode inviteMode) {
        this.inviteMode = inviteMode;
    }

    public void setUpdateInfoMode(V2NIMTeamUpdateInfoMode updateInfoMode) {
        this.updateInfoMode = updateInfoMode;
    }

    public void setUpdateExtensionMode(V2NIMTeamUpdateExtensionMode updateExtensionMode) {
        this.updateExtensionMode = updateExtensionMode;
    }

    public void setChatBannedMode(V2NIMTeamChatBannedMode chatBannedMode) {
        this.chatBannedMode = chatBannedMode;
    }

    public void setValidTeam(boolean validTeam) {
        this.validTeam = validTeam;
    }

    public void setTeamEffective(boolean teamEffective) {
        this.teamEffective = teamEffective;
    }

    /**
     * Both branches use the same prefix and field order, so a new field has to be added to the
     * debug branch and, where it is not meant to be hidden, to the other branch as well.
     */
    @Override
    public String toString() {
        // Name, intro, announcement, avatar and extensions are only printed in debug mode
        if (NimLog.isDebugMode()) {
            // A null string prints as the text null inside quotes, for example name='null',
            // because StringBuilder.append renders null references that way.
            final StringBuilder sb = new StringBuilder("V2NIMTeamImpl{");
            sb.append("teamId='").append(teamId).append('\'');
            sb.append(", teamType=").append(teamType);
            sb.append(", name='").append(name).append('\'');
            sb.append(", ownerAccountId='").append(ownerAccountId).append('\'');
            sb.append(", memberLimit=").append(memberLimit);
            sb.append(", memberCount=").append(memberCount);
            sb.append(", createTime=").append(createTime);
            sb.append(", updateTime=").append(updateTime);
            sb.append(", intro='").append(intro).append('\'');
            sb.append(", announcement='").append(announcement).append('\'');
            sb.append(", avatar='").append(avatar).append('\'');
            sb.append(", serverExtension='").append(serverExtension).append('\'');
            sb.append(", customerExtension='").append(customerExtension).append('\'');
            sb.append(", joinMode=").append(joinMode);
            sb.append(", agreeMode=").append(agreeMode);
            sb.append(", inviteMode=").append(inviteMode);
            sb.append(", updateInfoMode=").append(updateInfoMode);
            sb.append(", updateExtensionMode=").append(updateExtensionMode);
            sb.append(", chatBannedMode=").append(chatBannedMode);
            sb.append(", isValidTeam=").append(validTeam);
            sb.append(", isTeamEffective=").append(teamEffective);
            sb.append('}');
            return sb.toString();
        } else {
            // Keeps the identifiers, counts, times, modes and the two flags.
            final StringBuilder sb = new StringBuilder("V2NIMTeamImpl{");
            sb.append("teamId='").append(teamId).append('\'');
            sb.append(", teamType=").append(teamType);
            sb.append(", ownerAccountId='").append(ownerAccountId).append('\'');
            sb.append(", memberLimit=").append(memberLimit);
            sb.append(", memberCount=").append(memberCount);
            sb.append(", createTime=").append(createTime);
            sb.append(", updateTime=").append(updateTime);
            sb.append(", joinMode=").append(joinMode);
            sb.append(", agreeMode=").append(agreeMode);
            sb.append(", inviteMode=").append(inviteMode);
            sb.append(", updateInfoMode=").append(updateInfoMode);
            sb.append(", updateExtensionMode=").append(updateExtensionMode);
            sb.append(", chatBannedMode=").append(chatBannedMode);
            sb.append(", isValidTeam=").append(validTeam);
            sb.append(", isTeamEffective=").append(teamEffective);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Converts a normal-team TeamInfo into a TeamImpl; a null input returns null instead of an
     * empty object, so callers must handle a null result.
     */
    public static TeamImpl fromTeam(TeamInfo team) {
        if (team == null) {
            return null;
        }
        TeamImpl teamImpl = new TeamImpl();
        teamImpl.setTeamId(team.getId());
        // TeamInfo is always treated as a normal team, whatever the source holds.
        teamImpl.setTeamType(V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL);
        teamImpl.setName(team.getName());
        // The creator recorded in TeamInfo becomes the owner account.
        teamImpl.setOwnerAccountId(team.getCreator());
        teamImpl.setMemberLimit(team.getMemberLimit());
        teamImpl.setMemberCount(team.getMemberCount());
        teamImpl.setCreateTime(team.getCreateTime());
        teamImpl.setUpdateTime(team.getUpdateTime());
        teamImpl.setIntro(team.getIntroduce());
        teamImpl.setAnnouncement(team.getAnnouncement());
        teamImpl.setAvatar(team.getIcon());
        teamImpl.setServerExtension(team.getExtension());
        teamImpl.setCustomerExtension(team.getExtServer());
        // Each mode follows the same pattern: a null mode object is replaced by 0 before
        // typeOfValue maps the integer to the V2 enum. A TeamInfo whose verify type is null
        // therefore gets a lookup with value 0 instead of a NullPointerException.
        teamImpl.setJoinMode(V2NIMTeamJoinMode.typeOfValue(team.getVerifyType() != null ? team.getVerifyType().getValue() : 0));
        // The source's being-invited mode feeds the agree mode.
        teamImpl.setAgreeMode(V2NIMTeamAgreeMode.typeOfValue(team.getTeamBeInviteMode() != null ? team.getTeamBeInviteMode().getValue() : 0));
        teamImpl.setInviteMode(V2NIMTeamInviteMode.typeOfValue(team.getTeamInviteMode() != null ? team.getTeamInviteMode().getValue() : 0));
        teamImpl.setUpdateInfoMode(V2NIMTeamUpdateInfoMode.typeOfValue(team.getTeamUpdateMode() != null ? team.getTeamUpdateMode().getValue() : 0));
        teamImpl.setUpdateExtensionMode(V2NIMTeamUpdateExtensionMode.typeOfValue(team.getTeamExtensionUpdateMode() != null ? team.getTeamExtensionUpdateMode().getValue() : 0));
        // The source's mute mode feeds the chat-banned mode.
        teamImpl.setChatBannedMode(V2NIMTeamChatBannedMode.typeOfValue(team.getMuteMode() != null ? team.getMuteMode().getValue() : 0));
        // Whether the team is valid comes straight from isMyTeam.
        teamImpl.setValidTeam(team.isMyTeam());
        // Example: an effective state of 1 gives true, while 0, 2 or any other value gives false.
        teamImpl.setTeamEffective(team.getEffectiveState() == 1);
        return teamImpl;
    }

    /**
     * Mirrors fromTeam line for line for SuperTeamInfo and differs only in the fixed super type,
     * so a change to one mapping has to be made in both methods.
     */
    public static TeamImpl fromSuperTeam(SuperTeamInfo superTeam) {
        if (superTeam == null) {
            return null;
        }
        TeamImpl teamImpl = new TeamImpl();
        teamImpl.setTeamId(superTeam.getId());
        teamImpl.setTeamType(V2NIMTeamType.V2NIM_TEAM_TYPE_SUPER);
        teamImpl.setName(superTeam.getName());
        teamImpl.setOwnerAccountId(superTeam.getCreator());
        teamImpl.setMemberLimit(superTeam.getMemberLimit());
        teamImpl.setMemberCount(superTeam.getMemberCount());
        teamImpl.setCreateTime(superTeam.getCreateTime());
        teamImpl.setUpdateTime(superTeam.getUpdateTime());
        teamImpl.setIntro(superTeam.getIntroduce());
        teamImpl.setAnnouncement(superTeam.getAnnouncement());
        teamImpl.setAvatar(superTeam.getIcon());
        teamImpl.setServerExtension(superTeam.getExtension());
        teamImpl.setCustomerExtension(superTeam.getExtServer());
        // The same null-to-0 fallback as in fromTeam applies to each super-team mode before
        // typeOfValue.
        teamImpl.setJoinMode(V2NIMTeamJoinMode.typeOfValue(superTeam.getVerifyType() != null ? superTeam.getVerifyType().getValue() : 0));
        teamImpl.setAgreeMode(V2NIMTeamAgreeMode.typeOfValue(superTeam.getTeamBeInviteMode() != null ? superTeam.getTeamBeInviteMode().getValue() : 0));
        teamImpl.setInviteMode(V2NIMTeamInviteMode.typeOfValue(superTeam.getTeamInviteMode() != null ? superTeam.getTeamInviteMode().getValue() : 0));
        teamImpl.setUpdateInfoMode(V2NIMTeamUpdateInfoMode.typeOfValue(superTeam.getTeamUpdateMode() != null ? superTeam.getTeamUpdateMode().getValue() : 0));
        teamImpl.setUpdateExtensionMode(V2NIMTeamUpdateExtensionMode.typeOfValue(superTeam.getTeamExtensionUpdateMode() != null ? superTeam.getTeamExtensionUpdateMode().getValue() : 0));
        teamImpl.setChatBannedMode(V2NIMTeamChatBannedMode.typeOfValue(superTeam.getMuteMode() != null ? superTeam.getMuteMode().getValue() : 0));
        teamImpl.setValidTeam(superTeam.isMyTeam());
        // Only an effective state of exactly 1 marks the super team as effective.
        teamImpl.setTeamEffective(superTeam.getEffectiveState() == 1);
        return teamImpl;
    }
}
