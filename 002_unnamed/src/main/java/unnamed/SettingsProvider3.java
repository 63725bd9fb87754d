package unnamed;

public interface SettingsProvider3 extends Encoder
{
}
