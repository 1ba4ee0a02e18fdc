package welsara;

import welsara.api.Entry;

/** A punishment as the public events hand it out: a copy of the record's values when the event happened. */
final class EntryImpl implements Entry {
   private final long id;
   private final String type;
   private final String uuid;
   private final String ip;
   private final String reason;
   private final String executorUuid;
   private final String executorName;
   private final String removedReason;
   private final String removedBy;
   private final String note;
   private final long time;
   private final long endTime;
   private final String scope;
   private final String comment;
   private final boolean silent;
   private final boolean ipBan;
   private final boolean active;

   EntryImpl(long id, String type, String uuid, String ip, String reason, String executorUuid, String executorName, String removedReason, String removedBy, String note, long time, long endTime, String scope, String comment, boolean silent, boolean ipBan, boolean active) {
      this.id = id;
      this.type = type;
      this.uuid = uuid;
      this.ip = ip;
      this.reason = reason;
      this.executorUuid = executorUuid;
      this.executorName = executorName;
      this.removedReason = removedReason;
      this.removedBy = removedBy;
      this.note = note;
      this.time = time;
      this.endTime = endTime;
      this.scope = scope;
      this.comment = comment;
      this.silent = silent;
      this.ipBan = ipBan;
      this.active = active;
   }

   @Override
   public long getId() {
      return this.id;
   }

   @Override
   public String getType() {
      return this.type;
   }

   @Override
   public String getUuid() {
      return this.uuid;
   }

   @Override
   public String getIp() {
      return this.ip;
   }

   @Override
   public String getReason() {
      return this.reason;
   }

   @Override
   public String getExecutorUuid() {
      return this.executorUuid;
   }

   @Override
   public String getExecutorName() {
      return this.executorName;
   }

   @Override
   public String getRemovedReason() {
      return this.removedReason;
   }

   @Override
   public String getRemovedBy() {
      return this.removedBy;
   }

   @Override
   public String getNote() {
      return this.note;
   }

   @Override
   public long getTime() {
      return this.time;
   }

   @Override
   public long getEndTime() {
      return this.endTime;
   }

   @Override
   public String getScope() {
      return this.scope;
   }

   @Override
   public String getComment() {
      return this.comment;
   }

   @Override
   public boolean isSilent() {
      return this.silent;
   }

   @Override
   public boolean isIpBan() {
      return this.ipBan;
   }

   @Override
   public boolean isActive() {
      return this.active;
   }
}
