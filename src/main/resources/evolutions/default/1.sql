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

CREATE TABLE task_variants (
  task VARCHAR(255) NOT NULL,
  variant VARCHAR(255) NOT NULL
);

CREATE TABLE datasets (
  task VARCHAR(255) NOT NULL,
  name VARCHAR(255) PRIMARY KEY
);

INSERT INTO task_variants VALUES ('Part of Speech Tagging', 'Penn Treebank tag set');
INSERT INTO datasets VALUES ('Part of Speech Tagging', 'Penn Treebank sentences');

CREATE TABLE configurations (
  id INT AUTO_INCREMENT PRIMARY KEY,
  team VARCHAR(255) NOT NULL REFERENCES teams (name),
  name VARCHAR(255) NOT NULL,
  description VARCHAR NOT NULL,
  task VARCHAR(255) NOT NULL,
  dataset VARCHAR(255) NOT NULL,
  variant VARCHAR(255) NOT NULL
);

CREATE TABLE records (
  id INT AUTO_INCREMENT PRIMARY KEY,
  configuration INT NOT NULL REFERENCES configurations (id) ON DELETE CASCADE,
  date TIMESTAMP(0) NOT NULL,
  author VARCHAR NOT NULL,
  repo VARCHAR NOT NULL,
  comment VARCHAR NOT NULL,
  running BOOLEAN NOT NULL,
  precision DOUBLE DEFAULT 0 NOT NULL,
  recall DOUBLE DEFAULT 0 NOT NULL,
  f1 DOUBLE DEFAULT 0 NOT NULL,
  average_solve_time DOUBLE DEFAULT 0 NOT NULL,
  gold_count INT DEFAULT 0 NOT NULL,
  correct_count INT DEFAULT 0 NOT NULL,
  predicted_count INT DEFAULT 0 NOT NULL,
  missed_count INT DEFAULT 0 NOT NULL,
  extra_count INT DEFAULT 0 NOT NULL
);

# --- !Downs

DROP TABLE records;
DROP TABLE configurations;
DROP TABLE datasets;
DROP TABLE task_variants;
DROP TABLE users;
DROP TABLE teams;
