# Stand-in for the portal's JSON back end, which cannot be had here: serves
# the data files beside it on this machine's loopback.
# Usage: python3 server.py [port]   (default 8765)
import json, os, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import urlparse, parse_qs

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data')


def load(name):
    with open(os.path.join(DATA, name), encoding='utf-8') as f:
        return json.load(f)


def has(text, part):
    return part.lower() in (text or '').lower()


def event_ok(e, q):
    tags = [t.strip().lower() for t in q.get('tags', '').split(',') if t.strip()]
    if tags and not {t['tag'].lower() for t in e['tags']} & set(tags):
        return False
    start, end = e['startDate'][:10], e['endDate'][:10]
    if q.get('from') and end < q['from']:
        return False
    if q.get('to') and start > q['to']:
        return False
    cat = q.get('category', '').lower()
    if cat and cat not in [c['category'].lower() for c in e['categories']]:
        return False
    kw = q.get('keyword')
    if kw and not (has(e['title'], kw) or has(e['descr'], kw)):
        return False
    place = q.get('place')
    if place and not (has(e['city'], place) or has(e['location'], place)):
        return False
    return True


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        q = {k: v[0].strip() for k, v in parse_qs(url.query).items()}
        if url.path == '/events':
            body = [e for e in load('events.json') if event_ok(e, q)]
        elif url.path == '/organizers':
            t = q.get('type', '').lower()
            body = [o for o in load('organizers.json') if not t or o['type'].lower() == t]
        elif url.path == '/news':
            body = load('news.json')
        else:
            return self.send_json(404, {'error': 'not found'})
        self.send_json(200, body)

    def send_json(self, code, obj):
        data = json.dumps(obj, ensure_ascii=False).encode('utf-8')
        self.send_response(code)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    print('Serving on http://127.0.0.1:%d' % port)
    HTTPServer(('127.0.0.1', port), Handler).serve_forever()
