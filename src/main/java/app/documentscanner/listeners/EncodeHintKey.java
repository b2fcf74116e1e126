package app.documentscanner.listeners;

/**
 * Declaration order fixes each constant's ordinal. Reordering changes ordinal() and values().
 */
public enum EncodeHintKey {
    ERROR_CORRECTION,
    CHARACTER_SET,
    DATA_MATRIX_SHAPE,
    MIN_SIZE,
    MAX_SIZE,
    MARGIN,
    PDF417_COMPACT,
    PDF417_COMPACTION,
    PDF417_DIMENSIONS,
    AZTEC_LAYERS
}
