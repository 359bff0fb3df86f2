-- The prepackaged level database: sqlite3 kitch.db < kitch.sql
-- tb_game and room_master_table exactly as app.db.GameDatabaseCallback creates them; schema version 7.
-- Each row's data is the level JSON that GameDataSerializer reads; thumb is the image loader's uri.
PRAGMA user_version = 7;
CREATE TABLE IF NOT EXISTS `tb_game` (`u_id` TEXT NOT NULL, `label` TEXT, `data` TEXT, `rating` INTEGER, `times_played` INTEGER, `times_right` INTEGER DEFAULT 0, `country` TEXT, `thumb` TEXT, `is_from_asset` INTEGER, `zip_location` TEXT, `is_ready` INTEGER, `order_id` INTEGER, PRIMARY KEY(`u_id`));
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3762f542866ffed213cdb89fb200deef');
INSERT INTO tb_game (u_id,label,data,rating,times_played,times_right,country,thumb,is_from_asset,zip_location,is_ready,order_id) VALUES
  ('lvl_move','Slide',
   '{"move_type":"xy","move_properties":{"fromX":0,"fromY":50,"toX":100,"toY":50,"staticResultAdjustment":0,"isStatic":false,"linearInRandomType":false,"pos_increment_px":8},"repeat_mode":"repeat","move_delay_ms":40,"subject_change_delay_ms":300,"right_frame_index":0,"bg_image":"images/bg_move.png","frame_img":"images/common/frame.png","overlapping_percent":70,"subject_sequence":["images/common/subject_red.png","images/common/subject_blue.png"],"frame_pos":{"percent":50,"y":50,"positioning":"center"},"highlightColor":"#263238","speedMultiplier":1.5}',
   0,0,0,'all','assets://images/thumbs/level_1.png',1,NULL,1,1);
INSERT INTO tb_game (u_id,label,data,rating,times_played,times_right,country,thumb,is_from_asset,zip_location,is_ready,order_id) VALUES
  ('lvl_static','Blink',
   '{"move_type":"xy","move_properties":{"fromX":50,"fromY":50,"toX":50,"toY":50,"staticResultAdjustment":0,"isStatic":true,"linearInRandomType":false,"pos_increment_px":8},"repeat_mode":"repeat","move_delay_ms":40,"subject_change_delay_ms":600,"right_frame_index":1,"bg_image":"images/bg_static.png","frame_img":"images/common/frame.png","overlapping_percent":70,"subject_sequence":["images/common/subject_red.png","images/common/subject_green.png","images/common/subject_blue.png"],"frame_pos":{"percent":50,"y":50,"positioning":"center"},"highlightColor":"#3E2723","speedMultiplier":1.3}',
   0,0,0,'all','assets://images/thumbs/level_2.png',1,NULL,1,2);
INSERT INTO tb_game (u_id,label,data,rating,times_played,times_right,country,thumb,is_from_asset,zip_location,is_ready,order_id) VALUES
  ('lvl_random','Jump',
   '{"move_type":"xy","move_properties":{"fromX":0,"fromY":0,"toX":0,"toY":0,"staticResultAdjustment":0,"isStatic":false,"linearInRandomType":true,"pos_increment_px":8,"random_appear":[{"x":25,"y":30},{"x":75,"y":30},{"x":25,"y":70},{"x":75,"y":70}]},"repeat_mode":"repeat","move_delay_ms":700,"subject_change_delay_ms":300,"right_frame_index":0,"bg_image":"images/bg_random.png","frame_img":"images/common/frame.png","overlapping_percent":70,"subject_sequence":["images/common/subject_green.png"],"frame_pos":{"percent":0,"y":0,"positioning":"center","random_index":2},"highlightColor":"#1A237E","speedMultiplier":1.3}',
   0,0,0,'all','assets://images/thumbs/level_3.png',1,NULL,1,3);
INSERT INTO tb_game (u_id,label,data,rating,times_played,times_right,country,thumb,is_from_asset,zip_location,is_ready,order_id) VALUES
  ('lvl_circle','Orbit',
   '{"move_type":"circle","move_properties":{"startDegree":180,"widthPercent":80,"rotateSubject":false,"rotateSubjectCompleteAngle":360,"xPos":50,"yPos":50,"pos_increment_px":24},"repeat_mode":"repeat","move_delay_ms":40,"subject_change_delay_ms":300,"right_frame_index":0,"bg_image":"images/bg_circle.png","frame_img":"images/common/frame.png","overlapping_percent":70,"subject_sequence":["images/common/subject_blue.png","images/common/subject_red.png"],"frame_pos":{"percent":50,"y":0,"positioning":"top_left"},"highlightColor":"#004D40","speedMultiplier":1.3}',
   0,0,0,'all','assets://images/thumbs/level_4.png',1,NULL,1,4);
INSERT INTO tb_game (u_id,label,data,rating,times_played,times_right,country,thumb,is_from_asset,zip_location,is_ready,order_id) VALUES
  ('lvl_download','Download',
   '{"move_type":"xy","move_properties":{"fromX":0,"fromY":40,"toX":100,"toY":60,"staticResultAdjustment":0,"isStatic":false,"linearInRandomType":false,"pos_increment_px":8},"repeat_mode":"repeat","move_delay_ms":40,"subject_change_delay_ms":300,"right_frame_index":0,"bg_image":"dl_bg.png","frame_img":"dl_frame.png","overlapping_percent":70,"subject_sequence":["dl_subject_yellow.png","dl_subject_cyan.png"],"frame_pos":{"percent":50,"y":50,"positioning":"center"},"highlightColor":"#880E4F","speedMultiplier":1.5}',
   0,0,0,'all','assets://images/thumbs/level_5.png',0,'lvl_download.zip',0,5);
