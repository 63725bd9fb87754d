package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Span offsets are indexes into text; appended annotations are shifted by the text already
 * present.
 */
public final class AnnotatedStringBuilder implements Appendable {
  public final StringBuilder text;
  public final ArrayList<Item> openSpans;
  public final ArrayList<Item> spans;

  /**
   * Creates an empty builder.
   */
  public AnnotatedStringBuilder() {
    text = new StringBuilder(16);
    openSpans = new ArrayList<>();
    spans = new ArrayList<>();
    // allocated but never stored
    new ArrayList<>();
  }

  /**
   * Creates a builder with initial text.
   *
   * @param text The initial text.
   */
  public AnnotatedStringBuilder(ChainedValue text) {
    this();
    append(text);
  }

  @Override
  public Appendable append(CharSequence text) {
    if (text instanceof ChainedValue) {
      append((ChainedValue) text);
    } else {
      this.text.append(text);
    }
    return this;
  }

  @Override
  public Appendable append(char c) {
    text.append(c);
    return this;
  }

  /**
   * Appends the text and its annotations.
   *
   * @param text The text to append.
   */
  public void append(ChainedValue text) {
    // Take the length before appending: with "ab" present, a span 0..3 becomes 2..5.
    int start = this.text.length();
    this.text.append(text.text);

    // offset every Range by start
    List spanStyles = text.annotations;
    // With null annotations only the characters are added.
    if (spanStyles != null) {
      for (int i = 0; i < spanStyles.size(); i++) {
        ActionHolder r = (ActionHolder) spanStyles.get(i);
        Object item = r.item;
        int updatedStart = r.start + start;
        int end = r.end + start;
        String tag = r.tag;
        Item t = new Item(tag, updatedStart, end, item);
        spans.add(t);
      }
    }
  }

  /**
   * Appends a range of the text; for a ChainedValue its annotations within the range are kept.
   *
   * @param text  The text to append.
   * @param start The index of the first character to append.
   * @param end   The index after the last character to append.
   */
  @Override
  public Appendable append(CharSequence text, int start, int end) {
    if (text instanceof ChainedValue) {
      ChainedValue value = (ChainedValue) text;
      // Taken before the append, so sliced spans shift by the previous length.
      int insertionPoint = this.text.length();
      this.text.append(value.text, start, end);

      // offset every Range by length() of previous StringBuilder
      List sliced = SpanUtils.sliceSpans(value, start, end, null);
      if (sliced != null) {
        for (int i = 0, size = sliced.size(); i < size; i++) {
          ActionHolder r = (ActionHolder) sliced.get(i);
          Object item = r.item;
          int updatedStart = r.start + insertionPoint;
          int end1 = r.end + insertionPoint;
          String tag = r.tag;
          Item t = new Item(tag, updatedStart, end1, item);
          spans.add(t);
        }
      }
      return this;
    }
    this.text.append(text, start, end);
    return this;
  }

  /**
   * Opens a span with the given style at the current end of the text.
   *
   * @param style The style to apply.
   * @return the index of the span in the open stack, for use with {@link #popTo}.
   */
  public int pushStyle(Action2 style) {
    // End stays 0 until pop; the same Item sits in both lists, so pop's end update reaches
    // toAnnotatedString.
    Item item = new Item(style, text.length(), 0, 12);
    openSpans.add(item);
    spans.add(item);
    return openSpans.size() - 1;
  }

  /**
   * Ends the style that was added via the last {@link #pushStyle}.
   */
  public void pop() {
    if (openSpans.isEmpty()) {
      Failures.failState("Nothing to pop.");
    }
    Item last = openSpans.remove(openSpans.size() - 1);
    last.end = text.length();
  }

  /**
   * Ends styles until you reach index.
   *
   * @param index should be greater or equal to zero and should be less than current stack size.
   */
  public void popTo(int index) {
    if (index >= openSpans.size()) {
      Failures.failState(index + " should be less than " + openSpans.size());
    }
    // The span at index is closed too: with size 3, popTo(1) pops two and leaves one open.
    while ((openSpans.size() - 1) >= index) {
      pop();
    }
  }

  /**
   * Constructs a ChainedValue from the text and spans appended so far.
   */
  public ChainedValue toAnnotatedString() {
    String text1 = text.toString();
    ArrayList spans1 = new ArrayList<>(spans.size());
    int size = spans.size();
    for (int i = 0; i < size; i++) {
      // Each span is converted with the final text length.
      spans1.add(spans.get(i).toAnnotated(text.length()));
    }

    return new ChainedValue(text1, spans1);
  }
}
