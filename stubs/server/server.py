#!/usr/bin/env python3
"""STAND-IN for the wallpaper server that the app talks to (it is not the real server).

A small working replacement, Python standard library only (http.server + sqlite3), over its own
small data set held in memory. It serves what the app asks for:

  settings/settings.json             the settings the app reads into ModaSettings
  settings/get_remote_wpsm_list.php  a list of wallpapers (ModaWpsmList): top, syncSize, wpsmOrder,
                                     fokLevelWpsNormal, fokLevelWpsOver, wpsmListCursorIndex
  settings/search_remote_wpsm_list.php  the same, filtered by searchWpsmSQL, the app's
                                     "title LIKE '%word%' OR ..." clause, which is parsed and run
                                     with parameters (any other clause is refused)
  settings/get_more_apps.php         the more-apps list (ModaMore)
  settings/plus_rating.php?filename= adds one to a wallpaper's rating (the "hot" order)
  thumb/<filename>, big/<filename>, icon/<name>   plain placeholder PNGs generated here

Usage: python3 stubs/server/server.py [--port 8765] [--host 127.0.0.1]
"""

import argparse
import json
import re
import sqlite3
import struct
import threading
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit, unquote

CATEGORIES = ["nature", "city", "animals", "abstract", "flowers", "space"]
COLOURS = {
    "red": (198, 40, 40), "orange": (239, 108, 0), "yellow": (249, 168, 37), "green": (46, 125, 50),
    "blue": (21, 101, 192), "purple": (106, 27, 154), "pink": (216, 27, 96), "grey": (97, 97, 97),
}
NOUNS = ["view", "light", "morning", "night", "dream", "shape", "field", "sky"]

ORDERS = {"_id": "_id", "date": "date", "rating": "rating", "rand()": "RANDOM()"}
SEARCH_TERM = re.compile(r"title LIKE '%([^'%]+)%'")

SETTINGS = {
    "top": 30, "layoutModel": 1, "sortMode": 0, "permissionLevel": 0, "clickThreshold": 0,
    "favoriteStyle": 0, "fokLevelWpsNormal": 2, "fokLevelWpsOver": 2, "thirdLimit": 0,
    "adsEnabled": 1, "nativeAdMode": 0, "nativeAdCount": 3, "nativeAdLayout": 0,
    "interstitialState": 1, "adLabelState": 1, "bannerState": 1, "retryMode": 0,
    "marketId": "best.hd.wallpapers.beautiful", "feedbackEmail": "feedback@example.com",
    "interstitialId": "stand-in-interstitial",
    "firstTabAdUnitId": "stand-in-native-1", "secondTabAdUnitId": "stand-in-native-2",
    "thirdTabAdUnitId": "stand-in-native-3", "fourthTabAdUnitId": "stand-in-native-4",
    "fifthTabAdUnitId": "stand-in-native-5",
    "bannerId1": "stand-in-banner-1", "bannerId2": "stand-in-banner-2", "bannerId3": "stand-in-banner-3",
    "bannerId4": "stand-in-banner-4", "bannerId5": "stand-in-banner-5", "bannerId9": "stand-in-banner-9",
}

MORE_APPS = [
    {"packageName": "best.hd.wallpapers.beautiful", "title": "Wallpapers", "label": "Installed",
     "icon": "icon/wallpapers.png"},
    {"packageName": "org.standin.notes", "title": "Notes", "label": "Free", "icon": "icon/notes.png"},
    {"packageName": "org.standin.weather", "title": "Weather", "label": "Free", "icon": "icon/weather.png"},
]
ICON_COLOURS = {"wallpapers.png": (0, 137, 123), "notes.png": (255, 179, 0), "weather.png": (3, 155, 229)}


def make_db():
    """Six categories of eight wallpapers. release: the client's top must reach it (36 at 0, then
    four each at 10, 20 and 30). level: the fokLevel a client needs; over: counted against
    fokLevelWpsOver instead of fokLevelWpsNormal."""
    db = sqlite3.connect(":memory:", check_same_thread=False)
    db.execute("CREATE TABLE wpsm(_id INTEGER PRIMARY KEY, filename TEXT UNIQUE, title TEXT, colour TEXT,"
               " date INTEGER, rating INTEGER, level INTEGER, over INTEGER, release INTEGER)")
    colours = list(COLOURS)
    for i in range(48):
        _id = i + 1
        category = CATEGORIES[i % 6]
        colour = colours[(i // 6) % 8]
        noun = NOUNS[(i * 5) % 8]
        release = 0 if _id <= 36 else 10 * ((_id - 37) // 4 + 1)
        db.execute("INSERT INTO wpsm VALUES(?,?,?,?,?,?,?,?,?)",
                   (_id, "w%02d_%s_%s" % (_id, category, colour), "%s %s %s" % (colour, category, noun), colour,
                    1700000000 + ((_id * 7919) % 48) * 86400, (_id * 37) % 50, (_id * 3) % 4, 1 if _id % 4 == 0 else 0,
                    release))
    return db


def png(width, height, rgb):
    row = b"\x00" + bytes(rgb) * width
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * height, 9)) + chunk(b"IEND", b""))


class BadRequest(Exception):
    pass


class Handler(BaseHTTPRequestHandler):
    db = None
    lock = threading.Lock()

    def do_GET(self):
        parts = urlsplit(self.path)
        path = unquote(parts.path).lstrip("/")
        query = {k: v[0] for k, v in parse_qs(parts.query, keep_blank_values=True).items()}
        try:
            if path == "settings/settings.json":
                self.send(200, json.dumps(SETTINGS).encode(), "application/json")
            elif path == "settings/get_remote_wpsm_list.php":
                self.send(200, json.dumps(self.wallpapers(query, None)).encode(), "application/json")
            elif path == "settings/search_remote_wpsm_list.php":
                self.send(200, json.dumps(self.wallpapers(query, self.search_terms(query))).encode(), "application/json")
            elif path == "settings/get_more_apps.php":
                self.send(200, json.dumps(MORE_APPS).encode(), "application/json")
            elif path == "settings/plus_rating.php":
                self.plus_rating(query)
            elif path.startswith("thumb/") or path.startswith("big/"):
                folder, name = path.split("/", 1)
                with self.lock:
                    row = self.db.execute("SELECT colour FROM wpsm WHERE filename=?", (name,)).fetchone()
                if row is None:
                    self.send(404, b"no such wallpaper", "text/plain")
                else:
                    size = (120, 200) if folder == "thumb" else (480, 800)
                    self.send(200, png(size[0], size[1], COLOURS[row[0]]), "image/png")
            elif path.startswith("icon/") and path[5:] in ICON_COLOURS:
                self.send(200, png(96, 96, ICON_COLOURS[path[5:]]), "image/png")
            else:
                self.send(404, b"not found", "text/plain")
        except BadRequest as ex:
            self.send(400, str(ex).encode(), "text/plain")

    @staticmethod
    def int_param(query, name):
        try:
            return int(query[name])
        except (KeyError, ValueError):
            raise BadRequest("missing or bad parameter " + name)

    @staticmethod
    def search_terms(query):
        clause = query.get("searchWpsmSQL", "").strip()
        terms = []
        for part in clause.split(" OR "):
            match = SEARCH_TERM.fullmatch(part.strip())
            if match is None:
                raise BadRequest("unsupported search clause")
            terms.append(match.group(1))
        return terms

    def wallpapers(self, query, terms):
        top = self.int_param(query, "top")
        sync_size = self.int_param(query, "syncSize")
        normal = self.int_param(query, "fokLevelWpsNormal")
        over = self.int_param(query, "fokLevelWpsOver")
        cursor = self.int_param(query, "wpsmListCursorIndex")
        order = ORDERS.get(query.get("wpsmOrder"))
        if order is None:
            raise BadRequest("unsupported wpsmOrder")
        where = "release<=? AND ((over=0 AND level<=?) OR (over=1 AND level<=?))"
        args = [max(top, 0), normal, over]
        if terms is not None:
            where += " AND (" + " OR ".join(["title LIKE ?"] * len(terms)) + ")"
            args += ["%" + term + "%" for term in terms]
        with self.lock:
            total = self.db.execute("SELECT COUNT(*) FROM wpsm WHERE " + where, args).fetchone()[0]
            rows = self.db.execute("SELECT filename FROM wpsm WHERE " + where + " ORDER BY " + order + " DESC, _id DESC"
                                   " LIMIT ? OFFSET ?", args + [max(sync_size, 0), max(cursor, 0)]).fetchall()
        return {"total": total, "wallpapers": [{"filename": row[0]} for row in rows]}

    def plus_rating(self, query):
        with self.lock:
            changed = self.db.execute("UPDATE wpsm SET rating=rating+1 WHERE filename=?",
                                      (query.get("filename", ""),)).rowcount
            row = self.db.execute("SELECT filename, rating FROM wpsm WHERE filename=?",
                                  (query.get("filename", ""),)).fetchone()
        if not changed:
            self.send(404, b"no such wallpaper", "text/plain")
        else:
            self.send(200, json.dumps({"filename": row[0], "rating": row[1]}).encode(), "application/json")

    def send(self, status, body, content_type):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    parser = argparse.ArgumentParser(description="Stand-in wallpaper server for the app")
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--host", default="127.0.0.1")
    args = parser.parse_args()
    Handler.db = make_db()
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    print("wallpaper server stand-in on http://%s:%d/" % (args.host, args.port), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
