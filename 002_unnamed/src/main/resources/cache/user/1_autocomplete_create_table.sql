CREATE TABLE IF NOT EXISTS autocomplete (
    _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    query_text TEXT,
    filter TEXT,
    entity_href TEXT
);
