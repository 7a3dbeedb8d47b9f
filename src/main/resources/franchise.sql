CREATE DATABASE IF NOT EXISTS franchise;

CREATE TABLE IF NOT EXISTS franchise.activity_lottery_setting (
	activity_id varchar(64) NOT NULL,
	type int,
	max_time int,
	one_time_num int,
	old_case_enable int,
	student_enable int,
	join_reward int,
	join_reward_name varchar(255),
	auto_bind_pid varchar(64),
	join_auto_give_time int,
	PRIMARY KEY (activity_id)
);
