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

-- an instance is one sentence: its tokens and their gold labels, each separated by one space
CREATE TABLE instances (
  id INT AUTO_INCREMENT PRIMARY KEY,
  dataset VARCHAR(255) NOT NULL REFERENCES datasets (name),
  tokens VARCHAR NOT NULL,
  labels VARCHAR NOT NULL
);

INSERT INTO instances (dataset, tokens, labels) VALUES
  ('Penn Treebank sentences', 'The cat sat on the mat .', 'DT NN VBD IN DT NN .'),
  ('Penn Treebank sentences', 'John quickly opened the old wooden door .', 'NNP RB VBD DT JJ JJ NN .'),
  ('Penn Treebank sentences', 'She is reading three books about computers .', 'PRP VBZ VBG CD NNS IN NNS .'),
  ('Penn Treebank sentences', 'Prices rose 5 percent in March , analysts said .', 'NNS VBD CD NN IN NNP , NNS VBD .'),
  ('Penn Treebank sentences', 'We will visit Paris and London next year .', 'PRP MD VB NNP CC NNP JJ NN .'),
  ('Penn Treebank sentences', 'The children were playing happily in the garden .', 'DT NNS VBD VBG RB IN DT NN .');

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
DROP TABLE instances;
DROP TABLE datasets;
DROP TABLE task_variants;
DROP TABLE users;
DROP TABLE teams;
