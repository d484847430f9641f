# --- !Ups

CREATE TABLE teams (
  name VARCHAR(255) PRIMARY KEY,
  password VARCHAR(255) NOT NULL
);

CREATE TABLE users (
  name VARCHAR(255) PRIMARY KEY,
  password VARCHAR(255) NOT NULL,
  team VARCHAR(255) NOT NULL REFERENCES teams (name)
);

INSERT INTO teams VALUES ('Red Team', 'redpass'), ('Blue Team', 'bluepass');

# --- !Downs

DROP TABLE users;
DROP TABLE teams;
