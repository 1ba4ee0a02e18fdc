package welsara;

/** The compression methods a zip entry can name. */
enum CompressionMethod {
   STORED,
   UNSHRINKING,
   EXPANDING_LEVEL_1,
   EXPANDING_LEVEL_2,
   EXPANDING_LEVEL_3,
   EXPANDING_LEVEL_4,
   IMPLODING,
   TOKENIZATION,
   DEFLATED,
   ENHANCED_DEFLATED,
   PKWARE_IMPLODING,
   BZIP2,
   LZMA,
   XZ,
   JPEG,
   WAVPACK,
   PPMD,
   AES_ENCRYPTED,
   UNKNOWN
}
