package unnamed;

import java.util.List;

/**
 * An event that flows through the studio graph: where it came from and when.
 */
public interface DataEvent {
    List<String> getSources();

    void addSource(String source);

    long getTimestamp();

    void setTimestamp(long timestamp);

    String getSource();
}
