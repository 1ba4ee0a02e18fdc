/*
 * Describes one archive entry decoded from a fixed binary header. fromBytes reads ints, shorts and
 * longs at fixed offsets into the entry and into its ReadState, which keeps the node, bit fields,
 * length and a copy of a 512-byte block. Equality and hashing rest on the hash value taken from
 * that state.
 */
package welsara;

import java.util.Collections;
import java.util.Date;
import java.util.Set;

class FileEntry implements FileInfo {
   private String name;
   private DumpEntryType state;
   /**
    * Keeps only the low 12 bits of the mode; the upper bits become state.
    */
   private int flags;
   private Set entries;
   private long modifyTime;
   private long accessTime;
   private int ownerId;
   private int groupId;
   /**
    * Always null from the shown constructor, so equals compares it as both-null.
    */
   private final DumpArchiveSummary attributes;
   private final ReadState readState;
   private String description;
   private int size;
   private int hash;
   private int tag;
   private long createTime;
   private int inode;
   private long offset;

   @Override
   public String getName() {
      return this.name;
   }

   public ReadNode getNode() {
      return this.readState.getNode();
   }

   public int getLength() {
      return this.readState.getLength();
   }

   /**
    * Tests bit 0 of the ReadState byte at index; a zero bit gives true.
    */
   public boolean hasNoFlag(int index) {
      return (this.readState.byteAt(index) & 1) == 0;
   }

   String getSortKey() {
      return this.description;
   }

   @Override
   public int hashCode() {
      return this.hash;
   }

   /**
    * Two entries are equal when they share a class, the other has a ReadState, their hash values
    * match and attributes are both null or equal.
    */
   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(other != null && other.getClass().equals(this.getClass())) {
         FileEntry entry = (FileEntry)other;
         if(entry.readState == null) {
            return false;
         } else if(this.hash != entry.hash) {
            return false;
         } else if(this.attributes == null && entry.attributes != null || this.attributes != null && !this.attributes.equals(entry.attributes)) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public String toString() {
      return this.getName();
   }

   public void setState(DumpEntryType state) {
      this.state = state;
   }

   public void setFlags(int mode) {
      // For example, mode 0x41ED gives flags 0x1ED, while fromBytes derives type code 4 from bits
      // 12 to 15.
      this.flags = mode & 4095;
      this.entries = EntryFlags.fromBits(mode);
   }

   public void setOffset(long offset) {
      this.offset = offset;
   }

   public void setAccessTime(Date date) {
      this.accessTime = date.getTime();
   }

   public void setModifyTime(Date date) {
      this.modifyTime = date.getTime();
   }

   public void setOwnerId(int ownerId) {
      this.ownerId = ownerId;
   }

   public void setGroupId(int groupId) {
      this.groupId = groupId;
   }

   static final FileEntry fromBytes(byte[] bytes) {
      FileEntry entry = new FileEntry();
      ReadState state = entry.readState;
      ReadState.setNode(state, ReadNode.of(ByteReader.readInt(bytes, 0)));
      ReadState.setBitPos(state, ByteReader.readInt(bytes, 12));
      // hash is whatever setBitCount returns for the int at offset 20, and it later drives
      // hashCode and equals.
      entry.hash = ReadState.setBitCount(state, ByteReader.readInt(bytes, 20));
      int mode = ByteReader.readShort(bytes, 32);
      entry.setState(DumpEntryType.fromCode(mode >> 12 & 15));
      entry.setFlags(mode);
      entry.tag = ByteReader.readShort(bytes, 34);
      entry.setOffset(ByteReader.readLong(bytes, 40));
      // Times are stored as seconds plus microseconds.
      long modifyMillis = 1000L * (long)ByteReader.readInt(bytes, 56) + (long)ByteReader.readInt(bytes, 60) / 1000L;
      entry.setModifyTime(new Date(modifyMillis));
      long accessMillis = 1000L * (long)ByteReader.readInt(bytes, 48) + (long)ByteReader.readInt(bytes, 52) / 1000L;
      entry.setAccessTime(new Date(accessMillis));
      entry.createTime = 1000L * (long)ByteReader.readInt(bytes, 64) + (long)ByteReader.readInt(bytes, 68) / 1000L;
      entry.inode = ByteReader.readInt(bytes, 140);
      entry.setOwnerId(ByteReader.readInt(bytes, 144));
      entry.setGroupId(ByteReader.readInt(bytes, 148));
      ReadState.setLength(state, ByteReader.readInt(bytes, 160));
      ReadState.setReadCount(state, 0);
      int index = 0;

      // Counts zero bytes among the first min(length, 512) block bytes, starting at offset 164.
      while(index < 512 && index < ReadState.getLength(state)) {
         if(bytes[164 + index] == 0) {
            ReadState.incrementReadCount(state);
         }

         ++index;
      }

      // Copies all 512 bytes whatever the length, so bytes needs at least 676 entries.
      System.arraycopy(bytes, 164, ReadState.getBuffer(state), 0, 512);
      entry.size = state.getBitPos();
      return entry;
   }

   public FileEntry() {
      super();
      this.state = DumpEntryType.UNKNOWN;
      this.entries = Collections.emptySet();
      this.attributes = null;
      this.readState = new ReadState();
   }

   // The size is the long read from offset 40 into offset.
   @Override
   public long getSize() {
      return this.offset;
   }

   @Override
   public boolean isDirectory() {
      return this.state == DumpEntryType.DIRECTORY;
   }
}
