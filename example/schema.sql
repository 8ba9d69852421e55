-- Example dump for: java -cp target/classes generator.TableClassGenerator -iexample/schema.sql -ogenerated -pcom.example

CREATE TABLE `user_info` (
  `id` int(11) unsigned NOT NULL AUTO_INCREMENT,
  `user_name` varchar(64) NOT NULL DEFAULT '',
  `level` tinyint(4) NOT NULL DEFAULT '0',
  `created_at` datetime NOT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `role_info` (
  `role_id` smallint(6) unsigned NOT NULL,
  `role_name` varchar(32) NOT NULL DEFAULT '',
  `remark` text NOT NULL,
  PRIMARY KEY (`role_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
