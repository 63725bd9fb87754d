package unnamed;

import com.velvadex.android.dal.settings.SettingsRoomEntity;

/**
 * The settings one table of the settings database keeps (voice, coaching, feedback, gear): the last
 * read or saved copy, refreshed from the table, with the defaults while nothing is stored.
 */
public abstract class SettingsDataSource<T extends SettingsRoomEntity> {

    private T data;

    public abstract void insert(T roomEntity);

    public abstract T provideDefaultData();

    /**
     * The stored settings, or null when the table holds none.
     */
    public abstract T refreshData();

    public T getData() {
        if (data == null) {
            refresh();
        }
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Reads the stored settings again; the defaults stand in while none are stored.
     */
    public T refresh() {
        T stored = refreshData();
        data = stored != null ? stored : provideDefaultData();
        return data;
    }

    public void save(T roomEntity) {
        roomEntity.updateCreateAndUpdateDate();
        insert(roomEntity);
        data = roomEntity;
    }
}
