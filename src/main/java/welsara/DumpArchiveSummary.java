package welsara;

/** The summary (volume header) of a dump archive, which a FileEntry may belong to. */
final class DumpArchiveSummary {
}
