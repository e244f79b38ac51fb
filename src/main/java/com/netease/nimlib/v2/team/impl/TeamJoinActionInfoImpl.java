/*
 * Models one team join request (an application, an invitation, or an accept or reject of either)
 * as a V2NIMTeamJoinActionInfo, built from one of two sources: a legacy SystemMessage or a server
 * packet read through PacketReader. fromSystemMessage picks a legacy or a V2 mapping by a
 * NimSwitch flag. Both mappings turn the message type and stored status into an action type, team
 * type and the from, target and operator accounts. fromPacket reads numbered packet fields
 * directly instead. The postscript, the postscript history list and its JSON form are three linked
 * fields kept consistent by setJsonPostscriptHistory and setPostscriptHistory, which serialize
 * through the private JSON helpers at the end.
 */
package com.netease.nimlib.v2.team.impl;

import android.text.TextUtils;

import com.netease.nimlib.CurrentAccount;
import com.netease.nimlib.NimSwitch;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.push.packet.marshal.PacketReader;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.v2.common.V2NIMPostscript;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamJoinActionStatus;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamJoinActionType;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo;
import com.netease.nimlib.util.LogMasker;
import com.netease.nimlib.v2.team.TeamJoinStatusConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mutable value object filled by the static factories through its setters. Besides the interface
 * getters it keeps notificationId and msgId, which have no getters and show up only in toString.
 */
public class TeamJoinActionInfoImpl implements V2NIMTeamJoinActionInfo {
    private V2NIMTeamJoinActionStatus actionStatus;
    private V2NIMTeamJoinActionType actionType;
    private String fromAccountId;
    private String notificationId;
    private String operatorAccountId;
    private String postscript;
    private boolean read;
    private String serverExtension;
    private String serverId;
    private String teamId;
    private V2NIMTeamType teamType;
    /**
     * Starts as "" rather than null, and setTargetAccountId maps null back to "", so the stored
     * value is never null.
     */
    private String targetAccountId = "";
    private long timestamp;
    private long updateTimestamp;
    private long msgId;
    /**
     * Final and owned by this object: setters copy entries into it and the getter hands out a
     * copy, so outside code never holds this list.
     */
    private final List<V2NIMPostscript> postscriptHistory = new ArrayList();
    /**
     * Raw JSON array text of the postscript history. It is kept as given even when it cannot be
     * parsed, so it can disagree with an empty postscriptHistory.
     */
    private String jsonPostscriptHistory = null;

    @Override // com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
    public V2NIMTeamJoinActionType getActionType() {
        return this.actionType;
    }

    @Override // com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
    public String getTeamId() {
        return this.teamId;
    }

    @Override // com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
    public V2NIMTeamType getTeamType() {
        return this.teamType;
    }

    @Override // com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
    public String getOperatorAccountId() {
        return this.operatorAccountId;
    }

    @Override // com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
    public String getPostscript() {
        return this.postscript;
    }

    @Override // com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override // com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
    public V2NIMTeamJoinActionStatus getActionStatus() {
        return this.actionStatus;
    }

    @Override // com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
    public String getServerExtension() {
        return this.serverExtension;
    }

    @Override // com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
    public boolean isRead() {
        return this.read;
    }

    public void setActionType(V2NIMTeamJoinActionType v2NIMTeamJoinActionType) {
        this.actionType = v2NIMTeamJoinActionType;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamType(V2NIMTeamType v2NIMTeamType) {
        this.teamType = v2NIMTeamType;
    }

    public void setOperatorAccountId(String operatorAccountId) {
        this.operatorAccountId = operatorAccountId;
    }

    public void setPostscript(String postscript) {
        this.postscript = postscript;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setActionStatus(V2NIMTeamJoinActionStatus v2NIMTeamJoinActionStatus) {
        this.actionStatus = v2NIMTeamJoinActionStatus;
    }

    public void setServerExtension(String serverExtension) {
        this.serverExtension = serverExtension;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    @Override // com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
    public String getFromAccountId() {
        return this.fromAccountId;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    @Override // com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
    public String getTargetAccountId() {
        // Application-type actions (application, reject application, accept application) always
        // report "" here, whatever was stored. Other types, invitations among them, return the
        // stored value.
        V2NIMTeamJoinActionType v2NIMTeamJoinActionType = this.actionType;
        return (v2NIMTeamJoinActionType == V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_APPLICATION || v2NIMTeamJoinActionType == V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_REJECT_APPLICATION || v2NIMTeamJoinActionType == V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_ACCEPT_APPLICATION) ? "" : this.targetAccountId;
    }

    public void setTargetAccountId(String targetAccountId) {
        // Null is normalised to "" so getTargetAccountId never returns null for non-application
        // types.
        if (targetAccountId == null) {
            this.targetAccountId = "";
        } else {
            this.targetAccountId = targetAccountId;
        }
    }

    public String getJsonPostscriptHistory() {
        return this.jsonPostscriptHistory;
    }

    public void setJsonPostscriptHistory(String jsonPostscriptHistory) {
        this.jsonPostscriptHistory = jsonPostscriptHistory;
        // Clearing first means a failed or empty parse leaves no stale entries from an earlier
        // call.
        this.postscriptHistory.clear();
        if (!TextUtils.isEmpty(jsonPostscriptHistory)) {
            // deserializePostscriptHistory never returns null. It gives an empty list for blank
            // text, parse errors, or an array with no usable entries.
            List<V2NIMPostscript> list = deserializePostscriptHistory(this.jsonPostscriptHistory);
            if (list.isEmpty()) {
                this.postscript = null;
                return;
            } else {
                // The last entry is taken as the current postscript. For example,
                // [{"accid":"a","time":1,"msg":"hi"},{"accid":"b","time":2,"msg":"ok"}] gives
                // postscript "ok" and a two-entry history.
                this.postscript = list.get(list.size() - 1).getContent();
                this.postscriptHistory.addAll(list);
                return;
            }
        }
        // Reached only when the JSON text is null or empty, so postscript is cleared along with
        // the history.
        this.postscript = null;
    }

    public void setPostscriptHistory(List<V2NIMPostscript> list) {
        // Null and empty input both clear all three linked fields: the list, its JSON form and
        // postscript.
        this.postscriptHistory.clear();
        if (list == null) {
            this.jsonPostscriptHistory = null;
            this.postscript = null;
        } else {
            if (list.isEmpty()) {
                this.jsonPostscriptHistory = null;
                this.postscript = null;
                return;
            }
            // Entries are copied into the owned list, so later changes to the caller's list do not
            // show up here.
            this.postscriptHistory.addAll(list);
            // The JSON form is rebuilt from the copied entries so getJsonPostscriptHistory matches
            // the list. Null entries are skipped in the JSON but stay in the list.
            this.jsonPostscriptHistory = serializePostscriptHistory(this.postscriptHistory);
            // As in setJsonPostscriptHistory, the newest postscript is the last element's content.
            this.postscript = list.get(list.size() - 1).getContent();
        }
    }

    @Override // com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
    public List<V2NIMPostscript> getPostscriptHistory() {
        // A fresh copy on each call, so callers cannot add to or remove from the internal history.
        return new ArrayList(this.postscriptHistory);
    }

    @Override // com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
    public String getServerId() {
        return this.serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    @Override // com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
    public long getUpdateTimestamp() {
        return this.updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public String toString() {
        // The debug form prints postscript and serverExtension as they are. The other form passes
        // them through LogMasker.mask.
        if (NimLog.isDebug()) {
            StringBuilder sb = new StringBuilder("V2NIMTeamJoinActionInfo{");
            sb.append("notificationId='");
            sb.append(this.notificationId);
            sb.append('\'');
            sb.append(", actionType=");
            sb.append(this.actionType);
            sb.append(", teamId='");
            sb.append(this.teamId);
            sb.append('\'');
            sb.append(", teamType=");
            sb.append(this.teamType);
            sb.append(", operatorAccountId='");
            sb.append(this.operatorAccountId);
            sb.append('\'');
            sb.append(", postscript='");
            sb.append(this.postscript);
            sb.append('\'');
            sb.append(", timestamp=");
            sb.append(this.timestamp);
            sb.append(", actionStatus=");
            sb.append(this.actionStatus);
            sb.append(", serverExtension='");
            sb.append(this.serverExtension);
            sb.append('\'');
            sb.append(", read=");
            sb.append(this.read);
            sb.append(", msgId=");
            sb.append(this.msgId);
            sb.append(", updateTimestamp=");
            sb.append(this.updateTimestamp);
            sb.append(", serverId=");
            sb.append(this.serverId);
            sb.append(", fromAccountId='");
            sb.append(this.fromAccountId);
            sb.append('\'');
            sb.append(", targetAccountId='");
            sb.append(this.targetAccountId);
            sb.append('\'');
            sb.append(", jsonPostscriptHistory='");
            sb.append(this.jsonPostscriptHistory);
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }
        StringBuilder sb = new StringBuilder("V2NIMTeamJoinActionInfo{");
        sb.append("notificationId='");
        sb.append(this.notificationId);
        sb.append('\'');
        sb.append(", actionType=");
        sb.append(this.actionType);
        sb.append(", teamId='");
        sb.append(this.teamId);
        sb.append('\'');
        sb.append(", teamType=");
        sb.append(this.teamType);
        sb.append(", operatorAccountId='");
        sb.append(this.operatorAccountId);
        sb.append('\'');
        sb.append(", postscript='");
        sb.append(LogMasker.mask(this.postscript));
        sb.append('\'');
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", actionStatus=");
        sb.append(this.actionStatus);
        sb.append(", serverExtension='");
        sb.append(LogMasker.mask(this.serverExtension));
        sb.append('\'');
        sb.append(", read=");
        sb.append(this.read);
        sb.append(", msgId=");
        sb.append(this.msgId);
        sb.append(", updateTimestamp=");
        sb.append(this.updateTimestamp);
        // This form has no serverId entry, unlike the debug form.
        sb.append(", fromAccountId='");
        sb.append(this.fromAccountId);
        sb.append('\'');
        sb.append(", targetAccountId='");
        sb.append(this.targetAccountId);
        sb.append('\'');
        sb.append(", jsonPostscriptHistory='");
        sb.append(this.jsonPostscriptHistory);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    public static TeamJoinActionInfoImpl fromSystemMessage(SystemMessage systemMessage) {
        // The flag is read on every call, so the mapping used can differ between calls if the
        // switch changes at runtime.
        return NimSwitch.isNewTeamJoinActionEnabled() ? fromV2Message(systemMessage) : fromLegacyMessage(systemMessage);
    }

    private static TeamJoinActionInfoImpl fromLegacyMessage(SystemMessage systemMessage) {
        // Null input and a status the converter cannot map both yield null rather than an object.
        if (systemMessage == null) {
            return null;
        }
        V2NIMTeamJoinActionStatus v2NIMTeamJoinActionStatus = TeamJoinStatusConverter.toJoinActionStatus(systemMessage.getStatus());
        if (v2NIMTeamJoinActionStatus == null) {
            return null;
        }
        String fromAccount = systemMessage.getFromAccount();
        String currentAccount = CurrentAccount.getAccount();
        // Defaults: the current account is the from account and there is no target. Cases where
        // the sender started the action overwrite fromAccountId with the sender.
        String fromAccountId = currentAccount;
        String targetAccountId = "";
        V2NIMTeamJoinActionType v2NIMTeamJoinActionType;
        V2NIMTeamType v2NIMTeamType;
        // The legacy mapping ignores the status when picking the action type, so a handled
        // application still reports APPLICATION. Only fromV2Message derives the accept and reject
        // types.
        switch (systemMessage.getType()) {
            case ApplyJoinTeam:
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_APPLICATION;
                v2NIMTeamType = V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL;
                fromAccountId = fromAccount;
                break;
            case RejectTeamApply:
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_REJECT_APPLICATION;
                v2NIMTeamType = V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL;
                break;
            case TeamInvite:
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_INVITATION;
                v2NIMTeamType = V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL;
                targetAccountId = currentAccount;
                fromAccountId = fromAccount;
                break;
            case DeclineTeamInvite:
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_REJECT_INVITATION;
                v2NIMTeamType = V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL;
                // For a declined invitation the sender is the invitee who declined, so it becomes
                // the target while fromAccountId stays the current account.
                targetAccountId = fromAccount;
                break;
            case SuperTeamApply:
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_APPLICATION;
                v2NIMTeamType = V2NIMTeamType.V2NIM_TEAM_TYPE_SUPER;
                fromAccountId = fromAccount;
                break;
            case SuperTeamApplyReject:
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_REJECT_APPLICATION;
                v2NIMTeamType = V2NIMTeamType.V2NIM_TEAM_TYPE_SUPER;
                break;
            case SuperTeamInvite:
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_INVITATION;
                v2NIMTeamType = V2NIMTeamType.V2NIM_TEAM_TYPE_SUPER;
                targetAccountId = currentAccount;
                fromAccountId = fromAccount;
                break;
            case SuperTeamInviteReject:
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_REJECT_INVITATION;
                v2NIMTeamType = V2NIMTeamType.V2NIM_TEAM_TYPE_SUPER;
                targetAccountId = fromAccount;
                break;
            // Any other system message type is not a join action. The null type makes the method
            // return null just below.
            default:
                fromAccountId = null;
                v2NIMTeamJoinActionType = null;
                targetAccountId = null;
                v2NIMTeamType = null;
                break;
        }
        if (v2NIMTeamJoinActionType == null) {
            return null;
        }
        TeamJoinActionInfoImpl teamJoinActionInfoImpl = new TeamJoinActionInfoImpl();
        teamJoinActionInfoImpl.setNotificationId(systemMessage.getMessageServerId());
        teamJoinActionInfoImpl.setActionType(v2NIMTeamJoinActionType);
        teamJoinActionInfoImpl.setTeamId(systemMessage.getTargetId());
        teamJoinActionInfoImpl.setTeamType(v2NIMTeamType);
        // The sender of the system message is always recorded as operator in the legacy mapping.
        teamJoinActionInfoImpl.setOperatorAccountId(fromAccount);
        teamJoinActionInfoImpl.setTimestamp(systemMessage.getTime());
        teamJoinActionInfoImpl.setMsgId(systemMessage.getMessageId());
        teamJoinActionInfoImpl.setActionStatus(v2NIMTeamJoinActionStatus);
        teamJoinActionInfoImpl.setServerExtension(systemMessage.getCustomInfo());
        // Read is the inverse of the message's unread flag.
        teamJoinActionInfoImpl.setRead(!systemMessage.isUnread());
        teamJoinActionInfoImpl.setFromAccountId(fromAccountId);
        teamJoinActionInfoImpl.setTargetAccountId(targetAccountId);
        teamJoinActionInfoImpl.setServerId(null);
        // The message has a single time, so it serves as both creation and update timestamp.
        teamJoinActionInfoImpl.setUpdateTimestamp(systemMessage.getTime());
        String content = systemMessage.getContent();
        // Non-empty content becomes a one-entry history authored by the sender, which also sets
        // postscript and its JSON form. Otherwise only postscript is set ("" or null) and the JSON
        // history stays null.
        if (!TextUtils.isEmpty(content)) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new V2NIMPostscript(fromAccount, systemMessage.getTime(), content));
            teamJoinActionInfoImpl.setPostscriptHistory(arrayList);
        } else {
            teamJoinActionInfoImpl.setPostscript(content);
        }
        return teamJoinActionInfoImpl;
    }

    private static TeamJoinActionInfoImpl fromV2Message(SystemMessage systemMessage) {
        if (systemMessage == null) {
            return null;
        }
        // Same guards as the legacy path: null message or unmappable status gives null.
        V2NIMTeamJoinActionStatus v2NIMTeamJoinActionStatus = TeamJoinStatusConverter.toJoinActionStatus(systemMessage.getStatus());
        if (v2NIMTeamJoinActionStatus == null) {
            return null;
        }
        String fromAccount = systemMessage.getFromAccount();
        String currentAccount = CurrentAccount.getAccount();
        String fromAccountId = currentAccount;
        String targetAccountId = "";
        V2NIMTeamJoinActionType v2NIMTeamJoinActionType;
        V2NIMTeamType v2NIMTeamType;
        // once a request has been handled, the current account is the operator
        switch (systemMessage.getType()) {
            // The stored status refines the type. For example, ApplyJoinTeam from "u1" with status
            // AGREED while "me" is logged in gives ACCEPT_APPLICATION, fromAccountId "u1" and
            // operator "me".
            case ApplyJoinTeam:
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_APPLICATION;
                v2NIMTeamType = V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL;
                if (v2NIMTeamJoinActionStatus == V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_AGREED) {
                    v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_ACCEPT_APPLICATION;
                    fromAccountId = fromAccount;
                    fromAccount = currentAccount;
                    break;
                }
                if (v2NIMTeamJoinActionStatus == V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_REJECTED) {
                    v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_REJECT_APPLICATION;
                    fromAccountId = fromAccount;
                    fromAccount = currentAccount;
                    break;
                }
                // Still pending (or any status other than agreed or rejected): the applicant is
                // both from account and operator.
                fromAccountId = fromAccount;
                break;
            case RejectTeamApply:
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_REJECT_APPLICATION;
                // A reject notification still marked INIT is reported as REJECTED, because the
                // rejection has already happened.
                if (v2NIMTeamJoinActionStatus == V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_INIT) {
                    v2NIMTeamJoinActionStatus = V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_REJECTED;
                }
                v2NIMTeamType = V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL;
                break;
            // Invitations target the current account in every status. Once handled, the inviter
            // becomes fromAccountId and the current account the operator.
            case TeamInvite:
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_INVITATION;
                v2NIMTeamType = V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL;
                if (v2NIMTeamJoinActionStatus == V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_AGREED) {
                    v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_ACCEPT_INVITATION;
                    targetAccountId = currentAccount;
                    fromAccountId = fromAccount;
                    fromAccount = currentAccount;
                    break;
                }
                if (v2NIMTeamJoinActionStatus == V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_REJECTED) {
                    v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_REJECT_INVITATION;
                    targetAccountId = currentAccount;
                    fromAccountId = fromAccount;
                    fromAccount = currentAccount;
                    break;
                }
                targetAccountId = currentAccount;
                fromAccountId = fromAccount;
                break;
            // Here the sender declined an invitation, so the sender is the target. The operator
            // stays the sender and fromAccountId the current account.
            case DeclineTeamInvite:
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_REJECT_INVITATION;
                if (v2NIMTeamJoinActionStatus == V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_INIT) {
                    v2NIMTeamJoinActionStatus = V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_REJECTED;
                }
                v2NIMTeamType = V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL;
                targetAccountId = fromAccount;
                break;
            // Same status refinement as ApplyJoinTeam, for super teams.
            case SuperTeamApply:
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_APPLICATION;
                v2NIMTeamType = V2NIMTeamType.V2NIM_TEAM_TYPE_SUPER;
                if (v2NIMTeamJoinActionStatus == V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_AGREED) {
                    v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_ACCEPT_APPLICATION;
                    fromAccountId = fromAccount;
                    fromAccount = currentAccount;
                    break;
                }
                if (v2NIMTeamJoinActionStatus == V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_REJECTED) {
                    v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_REJECT_APPLICATION;
                    fromAccountId = fromAccount;
                    fromAccount = currentAccount;
                    break;
                }
                fromAccountId = fromAccount;
                break;
            case SuperTeamApplyReject:
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_REJECT_APPLICATION;
                if (v2NIMTeamJoinActionStatus == V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_INIT) {
                    v2NIMTeamJoinActionStatus = V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_REJECTED;
                }
                v2NIMTeamType = V2NIMTeamType.V2NIM_TEAM_TYPE_SUPER;
                break;
            // Same status refinement as TeamInvite, for super teams.
            case SuperTeamInvite:
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_INVITATION;
                v2NIMTeamType = V2NIMTeamType.V2NIM_TEAM_TYPE_SUPER;
                if (v2NIMTeamJoinActionStatus == V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_AGREED) {
                    v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_ACCEPT_INVITATION;
                    targetAccountId = currentAccount;
                    fromAccountId = fromAccount;
                    fromAccount = currentAccount;
                    break;
                }
                if (v2NIMTeamJoinActionStatus == V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_REJECTED) {
                    v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_REJECT_INVITATION;
                    targetAccountId = currentAccount;
                    fromAccountId = fromAccount;
                    fromAccount = currentAccount;
                    break;
                }
                targetAccountId = currentAccount;
                fromAccountId = fromAccount;
                break;
            case SuperTeamInviteReject:
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_REJECT_INVITATION;
                if (v2NIMTeamJoinActionStatus == V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_INIT) {
                    v2NIMTeamJoinActionStatus = V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_REJECTED;
                }
                v2NIMTeamType = V2NIMTeamType.V2NIM_TEAM_TYPE_SUPER;
                targetAccountId = fromAccount;
                break;
            // Types outside the join flow give null, as in the legacy mapping.
            default:
                fromAccountId = null;
                v2NIMTeamJoinActionType = null;
                targetAccountId = null;
                v2NIMTeamType = null;
                break;
        }
        if (v2NIMTeamJoinActionType == null) {
            return null;
        }
        TeamJoinActionInfoImpl teamJoinActionInfoImpl = new TeamJoinActionInfoImpl();
        teamJoinActionInfoImpl.setNotificationId(systemMessage.getMessageServerId());
        teamJoinActionInfoImpl.setActionType(v2NIMTeamJoinActionType);
        teamJoinActionInfoImpl.setTeamId(systemMessage.getTargetId());
        teamJoinActionInfoImpl.setTeamType(v2NIMTeamType);
        // fromAccount may have been reassigned above, so for handled applications and invitations
        // the operator is the current account.
        teamJoinActionInfoImpl.setOperatorAccountId(fromAccount);
        teamJoinActionInfoImpl.setTimestamp(systemMessage.getTime());
        teamJoinActionInfoImpl.setMsgId(systemMessage.getMessageId());
        teamJoinActionInfoImpl.setActionStatus(v2NIMTeamJoinActionStatus);
        teamJoinActionInfoImpl.setServerExtension(systemMessage.getCustomInfo());
        teamJoinActionInfoImpl.setRead(!systemMessage.isUnread());
        teamJoinActionInfoImpl.setFromAccountId(fromAccountId);
        teamJoinActionInfoImpl.setTargetAccountId(targetAccountId);
        teamJoinActionInfoImpl.setServerId(null);
        teamJoinActionInfoImpl.setUpdateTimestamp(systemMessage.getTime());
        String content = systemMessage.getContent();
        if (!TextUtils.isEmpty(content)) {
            ArrayList arrayList = new ArrayList();
            // The postscript author is the possibly reassigned fromAccount, so for handled
            // requests the entry is attributed to the current account, not the original sender.
            arrayList.add(new V2NIMPostscript(fromAccount, systemMessage.getTime(), content));
            teamJoinActionInfoImpl.setPostscriptHistory(arrayList);
        } else {
            teamJoinActionInfoImpl.setPostscript(content);
        }
        return teamJoinActionInfoImpl;
    }

    /**
     * Builds the object from numbered packet fields rather than a SystemMessage. notificationId
     * and msgId stay at their defaults, while serverId and the full postscript history come from
     * the packet.
     */
    public static TeamJoinActionInfoImpl fromPacket(PacketReader packetReader) {
        V2NIMTeamJoinActionType v2NIMTeamJoinActionType;
        V2NIMTeamJoinActionStatus v2NIMTeamJoinActionStatus;
        if (packetReader == null) {
            return null;
        }
        // Field 4 picks both type and status together. Values 1 to 3 are invitation, accept and
        // reject invitation; 4 to 6 are the same for applications. Any other value gives null.
        switch (packetReader.getInteger(4)) {
            case 1:
                v2NIMTeamJoinActionStatus = V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_INIT;
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_INVITATION;
                break;
            case 2:
                v2NIMTeamJoinActionStatus = V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_AGREED;
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_ACCEPT_INVITATION;
                break;
            case 3:
                v2NIMTeamJoinActionStatus = V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_REJECTED;
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_REJECT_INVITATION;
                break;
            case 4:
                v2NIMTeamJoinActionStatus = V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_INIT;
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_APPLICATION;
                break;
            case 5:
                v2NIMTeamJoinActionStatus = V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_AGREED;
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_ACCEPT_APPLICATION;
                break;
            case 6:
                v2NIMTeamJoinActionStatus = V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_REJECTED;
                v2NIMTeamJoinActionType = V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_REJECT_APPLICATION;
                break;
            default:
                return null;
        }
        // Field 11 equal to 1 turns a still-pending (INIT) action into EXPIRED. Already agreed or
        // rejected actions keep their status.
        if (packetReader.getInteger(11) == 1 && v2NIMTeamJoinActionStatus == V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_INIT) {
            v2NIMTeamJoinActionStatus = V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_EXPIRED;
        }
        TeamJoinActionInfoImpl teamJoinActionInfoImpl = new TeamJoinActionInfoImpl();
        String fromAccountId = packetReader.getString(1);
        teamJoinActionInfoImpl.setFromAccountId(fromAccountId);
        teamJoinActionInfoImpl.setTargetAccountId(packetReader.getString(2));
        teamJoinActionInfoImpl.setOperatorAccountId(packetReader.getString(3));
        teamJoinActionInfoImpl.setActionType(v2NIMTeamJoinActionType);
        teamJoinActionInfoImpl.setActionStatus(v2NIMTeamJoinActionStatus);
        teamJoinActionInfoImpl.setTimestamp(packetReader.getLong(5));
        teamJoinActionInfoImpl.setUpdateTimestamp(packetReader.getLong(6));
        // Goes through the JSON setter, so postscript is derived from the last history entry, not
        // read from a separate field.
        teamJoinActionInfoImpl.setJsonPostscriptHistory(packetReader.getString(7));
        teamJoinActionInfoImpl.setServerId(packetReader.getString(8));
        teamJoinActionInfoImpl.setTeamId(packetReader.getString(9));
        // The team type is decoded from the integer in field 10 by V2NIMTeamType.typeOfValue.
        teamJoinActionInfoImpl.setTeamType(V2NIMTeamType.typeOfValue(packetReader.getInteger(10)));
        teamJoinActionInfoImpl.setServerExtension(packetReader.getString(12));
        // Read is true only when fromAccountId equals the current account and the status, after
        // the expiry check, is still INIT. Every other combination gives false.
        teamJoinActionInfoImpl.setRead(!Objects.equals(fromAccountId, CurrentAccount.getAccount()) ? false : v2NIMTeamJoinActionStatus == V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_INIT);
        return teamJoinActionInfoImpl;
    }

    /**
     * Writes keys accid, time and msg. putOpt skips null values, so a postscript with a null
     * account or content gives an object without that key.
     */
    private static JSONObject postscriptToJson(final V2NIMPostscript v2NIMPostscript) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.putOpt("accid", v2NIMPostscript.getFromAccount());
            jSONObject.putOpt("time", Long.valueOf(v2NIMPostscript.getTime()));
            jSONObject.putOpt("msg", v2NIMPostscript.getContent());
            return jSONObject;
        } catch (Throwable th) {
            NimLog.e("V2NIMTeamJoinActionInfo", "v2NIMPostscriptToJson exception", th);
            return null;
        }
    }

    private static V2NIMPostscript postscriptFromJson(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        try {
            // optString returns "" and optLong returns 0 for missing keys, so a partial object
            // still yields a postscript rather than null.
            return new V2NIMPostscript(jSONObject.optString("accid"), jSONObject.optLong("time"), jSONObject.optString("msg"));
        } catch (Throwable th) {
            NimLog.e("V2NIMTeamJoinActionInfo", "fromJsonObjectToV2NIMPostscript exception", th);
            return null;
        }
    }

    private static List<V2NIMPostscript> deserializePostscriptHistory(String str) {
        if (str != null && !str.trim().isEmpty()) {
            try {
                // Any parse failure, including an element that is not a JSON object, is caught
                // below and discards the whole list rather than returning the entries read so far.
                JSONArray jSONArray = new JSONArray(str);
                ArrayList arrayList = new ArrayList(jSONArray.length());
                for (int i = 0; i < jSONArray.length(); i++) {
                    // Entries that come back null are skipped, so the result can be shorter than
                    // the array.
                    V2NIMPostscript v2NIMPostscript = postscriptFromJson(jSONArray.getJSONObject(i));
                    if (v2NIMPostscript != null) {
                        arrayList.add(v2NIMPostscript);
                    }
                }
                return arrayList;
            } catch (Throwable th) {
                NimLog.e("V2NIMTeamJoinActionInfo", "deserializePostscriptHistory exception", th);
                return new ArrayList();
            }
        }
        return new ArrayList();
    }

    /**
     * Inverse of deserializePostscriptHistory, using the same keys. Null or empty input gives
     * null, not "[]", which lets setPostscriptHistory store null for an empty history.
     */
    public static String serializePostscriptHistory(final List<V2NIMPostscript> list) {
        if (list != null && !list.isEmpty()) {
            try {
                JSONArray jSONArray = new JSONArray();
                for (V2NIMPostscript v2NIMPostscript : list) {
                    // Null elements and entries that fail to convert are skipped. A list of only
                    // nulls therefore serializes to "[]".
                    if (v2NIMPostscript != null) {
                        JSONObject jSONObject = postscriptToJson(v2NIMPostscript);
                        if (jSONObject != null) {
                            jSONArray.put(jSONObject);
                        }
                    }
                }
                return jSONArray.toString();
            } catch (Throwable th) {
                // On failure the result is null, the same as for empty input, so callers cannot
                // tell the two cases apart.
                NimLog.e("V2NIMTeamJoinActionInfo", "serializePostscriptHistory exception", th);
                return null;
            }
        }
        return null;
    }
}
