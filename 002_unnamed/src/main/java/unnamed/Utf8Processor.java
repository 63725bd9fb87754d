/*
 * Validates and encodes UTF-8 in one of two ways chosen by the mode byte: mode 0 uses ordinary
 * array indexing, and any other mode uses UnsafeBytes reads and writes at long offsets. readBlock
 * scans a byte range. It returns 0 when the range holds only complete, valid sequences and -1 when
 * it finds an invalid one. When the range ends inside a sequence, it returns a nonzero partial
 * state, which checkUtf8Tail builds on the unsafe path. writeRecord encodes a string into a byte
 * range and returns the offset just past the last byte written.
 */
package unnamed;

public final class Utf8Processor extends UiUtils {

  /** The coding scheme used by the processor: {@code 0} uses array indexing, others unsafe access. */
  public final byte mode;

  public Utf8Processor(byte mode) {
    super();

    this.mode = mode;
  }

  /**
   * Returns the partial decoding state for a sequence that ends after {@code remaining} trailing
   * bytes, or {@code -1} if the lead byte cannot start a sequence.
   */
  public static int checkUtf8Tail(byte[] buffer, int index, long offset, int remaining) {
    // remaining counts the bytes after the lead byte passed in index. With 1 or 2 of them, the
    // lead and those bytes go to Utf8Encoder; any other count is reported as unreachable.
    if (remaining != 0) {
      if (remaining != 1) {
        if (remaining == 2) {
          return Utf8Encoder.threeByteCodePoint(index, UnsafeBytes.getByte(buffer, offset),
                  UnsafeBytes.getByte(buffer, offset + 1L));
        }
        IntentLogger.logUnreachable();
        return 0;
      }
      return Utf8Encoder.twoByteCodePoint(index, UnsafeBytes.getByte(buffer, offset));
    }
    // With no trailing bytes, the lead itself is the state, except for leads above 0xF4 (signed
    // -12), which cannot start any valid sequence. For example, lead 0xF5 is -11 and gives -1,
    // while lead 0xE2 is -30 and is returned as it is.
    if (index > -12) {
      return -1;
    }
    return index;
  }

  @Override
  public final int readBlock(byte[] buffer, int from, int limit) {
    switch (mode) {
      case 0:
        int currentIndex = from;

        // Skip past the leading ASCII bytes.
        while (currentIndex < limit && buffer[currentIndex] >= 0) {
          currentIndex++;
        }
        if (currentIndex < limit) {
          while (currentIndex < limit) {
            int nextIndex = currentIndex + 1;
            byte currentByte = buffer[currentIndex];
            // Signed comparisons classify the byte. Zero and up is ASCII. Below -32 (0x80 to 0xDF)
            // is a two-byte lead or a stray continuation byte. Below -16 (0xE0 to 0xEF) is a
            // three-byte lead. The rest are four-byte leads.
            if (currentByte < 0) {
              if (currentByte < -32) {
                // A two-byte lead in the last position of the range is returned itself as the
                // partial state.
                if (nextIndex >= limit) {
                  return currentByte;
                }
                // Simultaneously check for illegal trailing-byte in leading position
                // and overlong 2-byte form.
                if (currentByte >= -62) {
                  // Leads below -62 (0xC2) go straight to the -1 return; these are 0xC0, 0xC1 and
                  // stray continuation bytes. Continuation bytes are 0x80 to 0xBF, which is -128
                  // to -65 as signed bytes, hence the <= -65 tests throughout.
                  currentIndex += 2;
                  if (buffer[nextIndex] <= -65) {
                    continue;
                  }
                }
              } else if (currentByte < -16) {
                // Fewer than two bytes after a three-byte lead means the sequence is cut off, so
                // Utf8Encoder.trailingCodePoint derives the return value from the bytes that are
                // left.
                if (nextIndex >= limit - 1) {
                  return Utf8Encoder.trailingCodePoint(buffer, nextIndex, limit);
                }
                int thirdIndex = currentIndex + 2;
                byte currentBytePlusOne = buffer[nextIndex];
                // Simultaneously checks for illegal trailing-byte in leading position
                // and overlong 3-byte form.
                if (currentBytePlusOne <= -65
                        && (currentByte != -32 || currentBytePlusOne >= -96)
                        && (currentByte != -19 || currentBytePlusOne < -96)) {
                  // Lead 0xED (-19) also rejects second bytes from 0xA0 (-96) upward, because
                  // those would encode the surrogates U+D800 to U+DFFF.
                  currentIndex += 3;
                  if (buffer[thirdIndex] <= -65) {
                    continue;
                  }
                }
              } else {
                if (nextIndex >= limit - 2) {
                  return Utf8Encoder.trailingCodePoint(buffer, nextIndex, limit);
                }
                int thirdIndex = currentIndex + 2;
                int currentBytePlusOne = buffer[nextIndex];
                // Simultaneously checks for illegal trailing-byte in leading position
                // and overlong 4-byte form.
                if (currentBytePlusOne <= -65) {
                  currentBytePlusOne += 112;
                  // Adding 112 (0x70) to the second byte and putting the lead's low bits at the
                  // top lets one shift test the range: the result is 0 only for code points
                  // U+10000 to U+10FFFF. For example, with lead 0xF4, -12 << 28 is 0x40000000. A
                  // second byte of 0x8F gives -1, so the sum is 0x3FFFFFFF and shifts to 0, which
                  // is accepted. A second byte of 0x90 shifts to 1, which is rejected. Lead 0xF0
                  // with 0x8F gives -1, which is overlong.
                  if (currentBytePlusOne + (currentByte << 28) >> 30 == 0) {
                    int fourthIndex = currentIndex + 3;
                    if (buffer[thirdIndex] <= -65) {
                      currentIndex += 4;
                      if (buffer[fourthIndex] <= -65) {
                        continue;
                      }
                    }
                  }
                }
              }
              // Invalid UTF-8 here.
              return -1;
            }
            // An ASCII byte between multibyte sequences just advances the index by one.
            currentIndex = nextIndex;
          }
        }
        // 0 means the scan reached limit without finding an invalid or unfinished sequence.
        return 0;

      default:
        // OR-ing from, limit and the room after limit gives a negative value if any of the three
        // is negative, so one sign test covers all three bounds.
        if ((from | limit | buffer.length - limit) >= 0) {
          long offset = from;
          int remaining = (int) (limit - offset);

          // Quickly count the leading ASCII bytes.
          int incomingLength;
          // The ASCII prefix is counted in advance only for ranges of 16 bytes or more; shorter
          // ranges start at 0 and leave ASCII to the main loop.
          if (remaining >= 16) {
            long scanOffset = offset;
            incomingLength = 0;
            while (true) {
              if (incomingLength >= remaining) {
                incomingLength = remaining;
                break;
              }
              long scanOffsetPlusOne = scanOffset + 1L;
              if (UnsafeBytes.getByte(buffer, scanOffset) < 0) {
                break;
              }
              incomingLength++;
              scanOffset = scanOffsetPlusOne;
            }
          } else {
            incomingLength = 0;
          }

          int remainingBytes = remaining - incomingLength;
          long actualOffset = offset + incomingLength;
          while (true) {
            byte partial = 0;
            // Skips ASCII and stops just past the first negative byte, which is kept in partial.
            // remainingBytes still counts that lead, so trailingBytes below is the number of bytes
            // after it.
            while (remainingBytes > 0) {
              long actualOffsetPlusOne = actualOffset + 1L;
              partial = UnsafeBytes.getByte(buffer, actualOffset);
              if (partial < 0) {
                actualOffset = actualOffsetPlusOne;
                break;
              }
              remainingBytes--;
              actualOffset = actualOffsetPlusOne;
            }
            // Zero bytes left means the range ended on a sequence boundary, so the scan finishes
            // with 0.
            if (remainingBytes == 0) {
              break;
            }
            int trailingBytes = remainingBytes - 1;
            if (partial < -32) {
              if (trailingBytes == 0) {
                return partial;
              }
              remainingBytes -= 2;
              if (partial >= -62) {
                long actualOffsetPlusOne = actualOffset + 1L;
                if (UnsafeBytes.getByte(buffer, actualOffset) <= -65) {
                  actualOffset = actualOffsetPlusOne;
                  continue;
                }
              }
            } else if (partial < -16) {
              // A cut-off three-byte or four-byte sequence becomes a partial state through
              // checkUtf8Tail, which gets the lead and the count of bytes left after it.
              if (trailingBytes < 2) {
                return checkUtf8Tail(buffer, partial, actualOffset, trailingBytes);
              }
              remainingBytes -= 3;
              long actualOffsetPlusOne = actualOffset + 1L;
              byte currentBytePlusOne = UnsafeBytes.getByte(buffer, actualOffset);
              if (currentBytePlusOne <= -65
                      && (partial != -32 || currentBytePlusOne >= -96)
                      && (partial != -19 || currentBytePlusOne < -96)) {
                // Applies the same lead and second-byte limits as the array path, which rejects
                // overlong forms and surrogates.
                actualOffset += 2L;
                if (UnsafeBytes.getByte(buffer, actualOffsetPlusOne) <= -65) {
                  continue;
                }
              }
            } else {
              if (trailingBytes < 3) {
                return checkUtf8Tail(buffer, partial, actualOffset, trailingBytes);
              }
              remainingBytes -= 4;
              long actualOffsetPlusOne = actualOffset + 1L;
              int currentBytePlusOne = UnsafeBytes.getByte(buffer, actualOffset);
              if (currentBytePlusOne <= -65) {
                currentBytePlusOne += 112;
                if (currentBytePlusOne + (partial << 28) >> 30 == 0) {
                  long actualOffsetPlusTwo = actualOffset + 2L;
                  if (UnsafeBytes.getByte(buffer, actualOffsetPlusOne) <= -65) {
                    actualOffset += 3L;
                    if (UnsafeBytes.getByte(buffer, actualOffsetPlusTwo) <= -65) {
                      continue;
                    }
                  }
                }
              }
            }
            // Every failed check in the three branches falls through to this line.
            return -1;
          }
        } else {
          // Out-of-range indices are reported through Utf8Errors.checkIndices with the array
          // length, the start and the limit.
          Utf8Errors.checkIndices("Array length=%d, index=%d, limit=%d", new Object[]{buffer.length, from, limit});
        }
        return 0;
    }
  }

  @Override
  public final int writeRecord(String source, byte[] record,
                               int initialByteOffset, int endByteOffset) {
    switch (mode) {
      case 0: {
        final int sourceLength = source.length();
        // endByteOffset is a length, so endOffset is the exclusive end of the writable range. The
        // method returns an absolute offset: for example, offset 10 with "hé" returns 10 + 1 + 2 =
        // 13.
        final int endOffset = endByteOffset + initialByteOffset;
        int charOffset;

        // Optimized loop for known-ASCII strings
        for (charOffset = 0; charOffset < sourceLength; charOffset++) {
          // The ASCII loop stops at the first char of 0x80 or above, or when the range is full;
          // charOffset then marks where the general loop resumes.
          int byteIndex = charOffset + initialByteOffset;
          if (byteIndex >= endOffset) {
            break;
          }
          char c = source.charAt(charOffset);
          if (c >= '\u0080') {
            break;
          }
          record[byteIndex] = (byte) c;
        }

        int byteOffset;
        if (charOffset == sourceLength) {
          byteOffset = initialByteOffset + sourceLength;
        } else {
          byteOffset = initialByteOffset + charOffset;
          for (; charOffset < sourceLength; charOffset++) {
            char inputChar = source.charAt(charOffset);
            if (inputChar < '\u0080' && byteOffset < endOffset) {
              // Encode as 1 byte/char.
              record[byteOffset] = (byte) inputChar;
              byteOffset++;
            } else if (inputChar < '\u0800' && byteOffset <= endOffset - 2) {
              // Encode as 2 bytes/char.
              int secondIndex = byteOffset + 1;
              // 0x3c0 cast to a byte keeps only 0xC0, the two-byte lead marker. For U+00E9 this
              // writes 0xC3 and then 0xA9.
              record[byteOffset] = (byte) (inputChar >>> 6 | 0x3c0);
              byteOffset += 2;
              record[secondIndex] = (byte) (inputChar & 0x3f | 0x80);
            } else {
              // Entered for a surrogate, or when fewer than three bytes remain. When at least four
              // bytes are free the second case cannot hold, so that branch sees only surrogates.
              // It encodes a valid pair as four bytes, for example U+1F600 as F0 9F 98 80.
              if (inputChar >= '\ud800' && '\udfff' >= inputChar || byteOffset > endOffset - 3) {
                if (byteOffset <= endOffset - 4) {
                  int nextCharOffset = charOffset + 1;
                  if (nextCharOffset != source.length()) {
                    char low = source.charAt(nextCharOffset);
                    if (Character.isSurrogatePair(inputChar, low)) {
                      // Encode as 4 bytes/char.
                      int codePoint = Character.toCodePoint(inputChar, low);
                      record[byteOffset] = (byte) (codePoint >>> 18 | 0xf0);
                      record[byteOffset + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                      int fourthIndex = byteOffset + 3;
                      record[byteOffset + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                      byteOffset += 4;
                      record[fourthIndex] = (byte) (codePoint & 0x3f | 0x80);
                      charOffset = nextCharOffset;
                      continue;
                    }
                    charOffset = nextCharOffset;
                  }
                  // A surrogate that is not followed by its pair ends encoding with an
                  // UnpairedSurrogateException.
                  throw new UnpairedSurrogateException(--charOffset, sourceLength);
                }
                // When there is not enough room, a lone surrogate still raises
                // UnpairedSurrogateException. Anything else, including a complete pair, goes to
                // Utf8Errors.reportUnpairedSurrogate with the current byte offset, and the method
                // returns 0.
                if ('\ud800' <= inputChar && inputChar <= '\udfff') {
                  // A lone surrogate cannot be encoded.
                  int nextCharOffset = charOffset + 1;
                  if (nextCharOffset == source.length() || !Character.isSurrogatePair(inputChar, source.charAt(nextCharOffset))) {
                    throw new UnpairedSurrogateException(charOffset, sourceLength);
                  }
                }
                Utf8Errors.reportUnpairedSurrogate(inputChar, byteOffset);
                return 0;
              }
              // Encode as 3 bytes/char.
              record[byteOffset] = (byte) (inputChar >>> 12 | 0x1e0);
              // For the three-byte form, 0x1e0 cast to a byte is 0xE0, so U+20AC becomes E2 82 AC.
              int thirdIndex = byteOffset + 2;
              record[byteOffset + 1] = (byte) (inputChar >>> 6 & 0x3f | 0x80);
              byteOffset += 3;
              record[thirdIndex] = (byte) (inputChar & 0x3f | 0x80);
            }
          }
        }

        return byteOffset;
      }

      default: {
        // Produces the same encoding as mode 0, but writes through UnsafeBytes.putByte at long
        // offsets and checks bounds once at the start instead of on every write.
        long recordOffset = initialByteOffset;
        final long finalRecordOffset = endByteOffset + recordOffset;
        int sourceLength = source.length();
        // The string may not be longer than the byte range, and the range must end inside record.
        // Every char needs at least one byte, so the ASCII loop below needs no room check per
        // byte.
        if (sourceLength <= endByteOffset && record.length - endByteOffset >= initialByteOffset) {
          // Check if it's a known-ASCII sequence
          int charOffset = 0;
          while (charOffset < sourceLength) {
            char c = source.charAt(charOffset);
            if (c >= '\u0080') {
              break;
            }
            UnsafeBytes.putByte(record, recordOffset, (byte) c);
            charOffset++;
            recordOffset = 1L + recordOffset;
          }

          if (charOffset != sourceLength) {
            for (; charOffset < sourceLength; charOffset++) {
              char inputChar = source.charAt(charOffset);
              if (inputChar < '\u0080' && recordOffset < finalRecordOffset) {
                // Encode as 1 byte/char.
                UnsafeBytes.putByte(record, recordOffset, (byte) inputChar);
                recordOffset += 1L;
              } else if (inputChar < '\u0800' && recordOffset <= finalRecordOffset - 2L) {
                // Encode as 2 bytes/char.
                long secondOffset = recordOffset + 1L;
                UnsafeBytes.putByte(record, recordOffset, (byte) (inputChar >>> 6 | 0x3c0));
                recordOffset += 2L;
                UnsafeBytes.putByte(record, secondOffset, (byte) (inputChar & 0x3f | 0x80));
              } else {
                // Surrogates and lack of room follow the same rules as in mode 0, with long
                // offsets.
                if (inputChar >= '\ud800' && '\udfff' >= inputChar || recordOffset > finalRecordOffset - 3L) {
                  if (recordOffset <= finalRecordOffset - 4L) {
                    int nextCharOffset = charOffset + 1;
                    if (nextCharOffset != sourceLength) {
                      char low = source.charAt(nextCharOffset);
                      if (Character.isSurrogatePair(inputChar, low)) {
                        // Encode as 4 bytes/char.
                        int codePoint = Character.toCodePoint(inputChar, low);
                        UnsafeBytes.putByte(record, recordOffset, (byte) (codePoint >>> 18 | 0xf0));
                        UnsafeBytes.putByte(record, recordOffset + 1L, (byte) (codePoint >>> 12 & 0x3f | 0x80));
                        long fourthOffset = recordOffset + 3L;
                        UnsafeBytes.putByte(record, recordOffset + 2L, (byte) (codePoint >>> 6 & 0x3f | 0x80));
                        recordOffset += 4L;
                        UnsafeBytes.putByte(record, fourthOffset, (byte) (codePoint & 0x3f | 0x80));
                        charOffset = nextCharOffset;
                        continue;
                      }
                      charOffset = nextCharOffset;
                    }
                    throw new UnpairedSurrogateException(--charOffset, sourceLength);
                  }
                  if ('\ud800' <= inputChar && inputChar <= '\udfff') {
                    // A lone surrogate cannot be encoded.
                    int nextCharOffset = charOffset + 1;
                    if (nextCharOffset == sourceLength || !Character.isSurrogatePair(inputChar, source.charAt(nextCharOffset))) {
                      throw new UnpairedSurrogateException(charOffset, sourceLength);
                    }
                  }
                  Utf8Errors.reportUnpairedSurrogateAt(inputChar, recordOffset);
                  return 0;
                }
                // Encode as 3 bytes/char.
                UnsafeBytes.putByte(record, recordOffset, (byte) (inputChar >>> 12 | 0x1e0));
                long thirdOffset = recordOffset + 2L;
                UnsafeBytes.putByte(record, recordOffset + 1L, (byte) (inputChar >>> 6 & 0x3f | 0x80));
                recordOffset += 3L;
                UnsafeBytes.putByte(record, thirdOffset, (byte) (inputChar & 0x3f | 0x80));
              }
            }
          }
          // The long offset is narrowed back to int. It never exceeds initialByteOffset plus
          // endByteOffset, which the entry check holds within record's length.
          return (int) recordOffset;
        } else {
          // The input or output is out of bounds.
          sourceLength--;
          // The last char of the source and the end offset are passed to reportCharOutOfBounds,
          // and then 0 is returned.
          Utf8Errors.reportCharOutOfBounds(source.charAt(sourceLength), initialByteOffset + endByteOffset);
        }
        return 0;
      }
    }
  }
}
